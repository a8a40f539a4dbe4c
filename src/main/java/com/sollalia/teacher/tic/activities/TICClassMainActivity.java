package com.sollalia.teacher.tic.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.VideoInfo;
import com.sollalia.teacher.manager.Gsons;
import com.sollalia.teacher.mvp.courseusers.CourseUserContract;
import com.sollalia.teacher.mvp.courseusers.CourseUserPresenter;
import com.sollalia.teacher.mvp.uploadimg.UploadContract;
import com.sollalia.teacher.mvp.uploadimg.UploadPresenter;
import com.sollalia.teacher.tic.adapter.MsgAdapter;
import com.sollalia.teacher.tic.adapter.UserAdapter;
import com.sollalia.teacher.tic.adapter.VideoViewAdapter;
import com.sollalia.teacher.tic.bean.CourseInfo;
import com.sollalia.teacher.tic.bean.CourseStatus;
import com.sollalia.teacher.tic.bean.CourseUser;
import com.sollalia.teacher.tic.bean.CustomMessage;
import com.sollalia.teacher.tic.bean.MsgBean;
import com.sollalia.teacher.tic.bean.UserState;
import com.sollalia.teacher.tic.core.TICClassroomOption;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.ui.LoginActivity;
import com.sollalia.teacher.utils.RootUtils;
import com.sollalia.teacher.weight.ClearEditText;
import com.sollalia.teacher.weight.FullDialog;
import com.sollalia.teacher.weight.ShapeSizeColorView;
import com.sollalia.teacher.weight.SwitchButton;
import com.lanlador.base.utils.AllUtils;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.liveroom.ui.widget.InputTextMsgDialog;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Registers itself as the TICManager message and event listener in onCreate and unregisters in
 * onDestroy. It also acts as the upload and course-user view for its two presenters and as the
 * send listener of the chat input dialog.
 */
public class TICClassMainActivity extends TicBaseActvity implements TICManager.TICMessageListener,
        TICManager.TICEventListener, UploadContract.IUploadView, CourseUserContract.IView, InputTextMsgDialog.OnTextSendListener {

    /**
     * Also used by the static MyBoardCallback, which logs board events under the same tag.
     */
    private static final String TAG = "TICClassMainActivity";
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.btn_settings)
    ImageView btnSettings;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tv_live_time)
    Chronometer liveTime;
    @Bind(R.id.tv_room_id)
    TextView tvRoomId;
    @Bind(R.id.btn_users)
    ImageView btnUsers;
    @Bind(R.id.board_view_container)
    FrameLayout mBoardContainer;
    @Bind(R.id.btn_switch_camera)
    ImageView btnSwitchCamera;
    @Bind(R.id.btn_control)
    ImageView btnControl;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.cb_auto_link)
    CheckBox cbAutoLink;
    @Bind(R.id.tv_double_room_back_button)
    ImageView tvDoubleRoomBackButton;
    @Bind(R.id.rv_msg)
    RecyclerView rvMsg;
    @Bind(R.id.btn_switch)
    ImageView btnSwitch;
    @Bind(R.id.btn_send)
    ImageView btnSend;
    @Bind(R.id.ll_message_input)
    LinearLayout llMessageInput;
    @Bind(R.id.et_msg)
    ClearEditText etMsg;
    @Bind(R.id.ll_draw_tool)
    LinearLayout llDrawTools;
    @Bind(R.id.btn_edit)
    ImageView btnEdit;
    @Bind(R.id.btn_mark)
    ShapeSizeColorView btnMark;
    @Bind(R.id.btn_pen)
    ImageView btnPen;
    @Bind(R.id.btn_text)
    ImageView btnText;
    @Bind(R.id.btn_eraser)
    ImageView btnEraser;
    @Bind(R.id.btn_shape)
    ImageView btnShape;
    @Bind(R.id.btn_img)
    ImageView btnImg;
    @Bind(R.id.btn_next)
    ImageView btnNext;
    @Bind(R.id.btn_mouse)
    ImageView btnMouse;
    /**
     * The video RecyclerView rvVideoList sits inside either scrollViewLeft or scrollViewRight. The
     * settings dialog moves it between the two and records the side in
     * RoomSetting.location_video_list_left.
     */
    @Bind(R.id.scroll_video)
    NestedScrollView scrollViewLeft;
    @Bind(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @Bind(R.id.ll_whiteboard_tool)
    LinearLayout llWhiteboardTool;
    @Bind(R.id.btn_switch_video)
    ImageView btnSwitchVideo;
    @Bind(R.id.btn_previous)
    ImageView btnPrevious;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.btn_undo)
    ImageView btnUndo;
    @Bind(R.id.btn_switch_audio)
    ImageView btnSwitchAudio;
    @Bind(R.id.btn_shot_screen)
    ImageView btnShotScreen;
    @Bind(R.id.ll_whiteboard_operate)
    LinearLayout llWhiteboardOperate;
    @Bind(R.id.btn_switch_whiteboard)
    ImageView btnSwitchWhiteboard;
    @Bind(R.id.btn_full_screen)
    ImageView btnFullScreen;
    @Bind(R.id.ll_color_tool)
    LinearLayout llColorTool;
    @Bind(R.id.btn_color1)
    ImageView btnColor1;
    @Bind(R.id.btn_color2)
    ImageView btnColor2;
    @Bind(R.id.btn_color3)
    ImageView btnColor3;
    @Bind(R.id.btn_color4)
    ImageView btnColor4;
    @Bind(R.id.btn_color5)
    ImageView btnColor5;
    @Bind(R.id.btn_color6)
    ImageView btnColor6;
    @Bind(R.id.btn_color7)
    ImageView btnColor7;
    @Bind(R.id.btn_color8)
    ImageView btnColor8;
    @Bind(R.id.btn_color9)
    ImageView btnColor9;
    @Bind(R.id.btn_color10)
    ImageView btnColor10;
    @Bind(R.id.btn_color11)
    ImageView btnColor11;
    @Bind(R.id.btn_color12)
    ImageView btnColor12;
    @Bind(R.id.ll_graph_shapes)
    LinearLayout llGraphShapes;
    @Bind(R.id.btn_react)
    ImageView btnReact;
    @Bind(R.id.btn_react_empty)
    ImageView btnReactEmpty;
    @Bind(R.id.btn_circle)
    ImageView btnCircle;
    @Bind(R.id.btn_circle_empty)
    ImageView btnCircleEmpty;
    @Bind(R.id.ll_line_shape)
    LinearLayout llLineShape;
    @Bind(R.id.btn_curve)
    ImageView btnCurve;
    @Bind(R.id.btn_line)
    ImageView btnLine;
    @Bind(R.id.ll_size)
    LinearLayout llSize;
    @Bind(R.id.sk_size)
    SeekBar skSize;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.ll_camera_operate)
    LinearLayout llCameraOperate;
    @Bind(R.id.self_video_view)
    TXCloudVideoView selfVideoView;
    @Bind(R.id.scroll_video_right)
    NestedScrollView scrollViewRight;
    @Bind(R.id.red_point)
    View redDot;
    @Bind(R.id.btn_msg_disable)
    ImageView btnDisableMsg;


    /**
     * Chooses what compressFile does with a picked image. True (set by the "add board with
     * background" option) puts the file straight onto the board as its background image. False
     * (set by the image button) uploads it first, and uploadSuc then sets the returned address as
     * the board's H5 background. It is read when compression finishes, not when the picker opens.
     */
    private boolean isSetBackImg;
    /**
     * Taken from mTicManager in onCreate before initView and joinClass, both of which call into it
     * (the seek bar listener and updateColor).
     */
    TEduBoardController mBoard;
    /**
     * online, offline and handsUp are assigned only in showRightDialog, and filterUser writes
     * their text. filterUser is therefore called only from that dialog and its tab listeners.
     */
    private TextView online;
    private TextView offline;
    private TextView handsUp;
    /**
     * Separates the photo-picker permission request from the startup request, which uses code 1;
     * onRequestPermissionsResult branches on the two codes.
     */
    private final static int REQUEST_PERMISSION_CODE = 10086;

    /**
     * Created in initTrtc only when a TRTC instance exists. It renders mVideoViewList as small
     * video tiles and reports tile taps through its callback.
     */
    private VideoViewAdapter adapter;
    private UserAdapter userAdapter;
    /**
     * Small-video tiles. initTrtc puts the local user first with state 1. startSmallVideo sets
     * state 2 to show a tile's video and 1 to hide it, and adds a tile when a user without one
     * starts video.
     */
    private ArrayList<VideoInfo> mVideoViewList = new ArrayList<>();
    /**
     * Obtained from TICManager in initTrtc; every media helper below returns early or does nothing
     * while it is null.
     */
    TRTCCloud mTrtcCloud;

    /**
     * Chat history bound to msgAdapter. Entries are appended when a received cmd 1 message arrives
     * and when the local user's own cmd 1 group message is acknowledged as sent.
     */
    private List<MsgBean> messages = new ArrayList<>();
    private MsgAdapter msgAdapter;

    /**
     * Asks for the course's users. The answer arrives asynchronously in showUsers, which fills
     * RoomSetting.users.
     */
    private CourseUserPresenter cuPresenter;
    /**
     * Uploads compressed images; its result comes back through uploadSuc or showUpFailed.
     */
    private UploadPresenter uPresenter;
    /**
     * Chat entry dialog; the text typed into it comes back through onTextSend.
     */
    private InputTextMsgDialog mInputTextMsgDialog;
    /**
     * Setup order matters: views are bound first, the intent extras are read before joinClass uses
     * mRoomId, and mBoard is fetched before initView and joinClass need it. The local video starts
     * in initTrtc before the classroom join is requested, and the listeners are added last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ex);
        ButterKnife.bind(this);
        // Keeps the screen on while the class is open; onDestroy turns this off again.
        AllUtils.keepScreenLongLight(this,true);
        // Pan mode shifts the window up rather than resizing it when the keyboard opens, so the
        // board and video layout keep their size.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        uPresenter = new UploadPresenter(this);
        cuPresenter = new CourseUserPresenter(this);
        mUserID = getIntent().getStringExtra("USER_ID");
        mUserSig = getIntent().getStringExtra("USER_SIG");
        // getIntExtra returns 0 when the extra is missing, and that 0 is then used as the
        // classroom id in joinClass.
        mRoomId = getIntent().getIntExtra("USER_ROOM", 0);
        // Asynchronous; until showUsers runs, RoomSetting.users may be empty, so name lookups in
        // getUserNameById return "".
        cuPresenter.getUsers(RoomSetting.courseId);

        // Only requests missing permissions and does not wait for the answer; the rest of setup
        // continues straight away.
        checkCameraAndMicPermission();
        mBoard = mTicManager.getBoardController();
        initView();
        initTrtc();
        joinClass();
        mTicManager.addIMMessageListener(this);
        mTicManager.addEventListener(this);
    }

    @Override
    protected void onStop() {
        // A plain stop, such as going to the background, keeps the classroom and media running.
        // They are torn down only when the activity is actually finishing.
        if (isFinishing()) {
            mTicManager.quitClassroom(false, null);
            unInitTrtc();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches the board's render view from the container and removes both listeners, so
        // callbacks no longer reach this instance.
        removeBoardView();
        mTicManager.removeIMMessageListener(this);
        mTicManager.removeEventListener(this);
        AllUtils.keepScreenLongLight(this,false);
        super.onDestroy();
    }

    private void initView() {
        // The room name, not the numeric room id, is shown in the header.
        tvRoomId.setText(String.valueOf(RoomSetting.roomName));
        // These selections match the initial field values: drawType 1 (pen), drawLineType 1
        // (curve) and drawShapeType SHAPE_REACT (empty rectangle).
        btnPen.setSelected(true);
        btnColor1.setSelected(true);
        btnCurve.setSelected(true);
        btnReactEmpty.setSelected(true);

        skSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code in the btn_mark handler arrives with fromUser false and
                // is ignored, so only real drags change the board. For example, dragging to 150
                // while drawType is 1 stores drawPenSize 150 and calls setBrushThin(150). In any
                // other tool the value goes to the text size and to the btnMark preview.
                if (fromUser){
                    tvSize.setText(""+progress);
                    if (drawType==1){
                        drawPenSize = progress;
                        mBoard.setBrushThin(drawPenSize);
                    }else {
                        drawTextSize = progress;
                        mBoard.setTextSize(drawTextSize);
                        btnMark.setSize(drawTextSize);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The message adapter shares the messages list itself, so appending to messages and then
        // notifying is all that is needed to show a line.
        rvMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        msgAdapter = new MsgAdapter(this, messages, null);
        rvMsg.setAdapter(msgAdapter);

        // The dialog is created once and reused; showInputMsgDialog sizes it and shows it each
        // time.
        mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCLiveRoomInputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
    }

    /**
     * Does nothing unless TICManager supplies a TRTC instance, in which case neither the tile list
     * nor its adapter is created.
     */
    private void initTrtc() {
        mTrtcCloud = mTicManager.getTRTCClound();
        mTicManager.getUserInClass();
        if (mTrtcCloud != null) {
            // The local user is added as the first tile, named "Admin", with state 1.
            VideoInfo info = new VideoInfo();
            info.setUserId(mUserID);
            info.setUserName("Admin");
            info.setState(1);
            mVideoViewList.add(info);
            Log.e("BBB", "initTrtc:=================== mVideoViewList: " + mVideoViewList.size());
            // Tapping a tile's control opens the per-user bottom dialog. updateAuchor offers to
            // put the local user on the big screen only while the video window (1) is showing and
            // someone else is on it.
            adapter = new VideoViewAdapter(this, mVideoViewList, mTrtcCloud, mUserID, new VideoViewAdapter.Callback() {
                @Override
                public void controlStudent(VideoInfo info) {
                    showBottomDialog(info);
                }

                @Override
                public void updateAuchor(VideoInfo info) {
                    if (RoomSetting.currentWindow == 1&&!RoomSetting.bigScreenId.equals(info.getUserId())){
                        showTipTobeAuchor();
                    }
                }
            });
            rvVideoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvVideoList.setAdapter(adapter);

            // Starts the camera preview in the big view and records the local user as
            // RoomSetting.bigScreenId. Microphone capture stays off until switchLayout or
            // openCloseMic turns it on after the course starts.
            startLocalVideo(true, mUserID);
            enableAudioCapture(false);
        }
    }

    /**
     * On confirmation, broadcasts cmd 11 with the local user id and then moves the local user to
     * the big screen without waiting for the send result. Declining does nothing.
     */
    private void showTipTobeAuchor() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否将自己切换成为主播？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CustomMessage message = new CustomMessage();
                        message.setCmd(11);
                        message.setData(mUserID);
                        String json = Gsons.getInstance().toJson(message);
                        sendGroupMessage(json.getBytes());
                        switchUserToBigScreen(mUserID);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    /**
     * Called from onStop only when finishing. It stops the local preview and microphone but does
     * not exit the TRTC room.
     */
    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalPreview();
            enableAudioCapture(false);
        }
    }

    /**
     * An empty or null userId falls back to mUserID. Playing records userId as
     * RoomSetting.bigScreenId; stopping leaves bigScreenId unchanged, so callers that stop and
     * then start another user rely on the later start to update it.
     */
    private void startLocalVideo(boolean play, String userId) {
        if (mTrtcCloud == null) {
            return;
        }
        if (TextUtils.isEmpty(userId))
            userId = mUserID;
        selfVideoView.setUserId(userId);
        if (play) {
            Log.e("BBB", "startLocalVideo: ====================>加载大屏视频");
            // Any running preview is stopped first, so a repeated call reconfigures the encoder
            // and restarts the preview in selfVideoView.
            mTrtcCloud.stopLocalPreview();
            TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
            // Resolution, bitrate and frame rate are fixed values passed straight to the encoder.
            encParam.videoResolution = 112;
            encParam.videoBitrate = 1200;
            encParam.videoFps = 15;
            encParam.videoResolutionMode = 0;
            mTrtcCloud.setVideoEncoderParam(encParam);
            // The first argument is taken from RoomSetting.enableCamera.
            mTrtcCloud.startLocalPreview(RoomSetting.enableCamera, selfVideoView);
            RoomSetting.bigScreenId = userId;
        } else {
            Log.e("BBB", "onBindViewHolder: ======================>>>关闭本地大屏视频");
            mTrtcCloud.stopLocalPreview();
        }
    }

    /**
     * Shows or hides a remote user's stream in the big view. Playing stops that user's existing
     * view before starting it in selfVideoView and records them as bigScreenId; stopping does not
     * clear bigScreenId.
     */
    private void startRemoteVideo(boolean play, String userId) {
        if (mTrtcCloud == null) {
            return;
        }
        selfVideoView.setUserId(userId);
        if (play) {
            Log.e("BBB", "stopRemoteView: ====================>加载大屏视频");
            mTrtcCloud.stopRemoteView(userId);
            mTrtcCloud.startRemoteView(userId, selfVideoView);
            RoomSetting.bigScreenId = userId;
        } else {
            Log.e("BBB", "onBindViewHolder: ======================>>>关闭本地大屏视频");
            mTrtcCloud.stopRemoteView(userId);
        }
    }

    /**
     * Updates only the first tile whose user id matches, then returns. Showing also records
     * RoomSetting up-state 3 for that user. When no tile matches and play is true, a new tile is
     * appended with the user's nickname; when play is false nothing happens. For example, with
     * tiles [self, "42"], startSmallVideo(true, "57") appends a third tile and notifies insertion
     * at index 2.
     */
    private void startSmallVideo(boolean play, String userId) {
        if (mTrtcCloud == null) {
            return;
        }
        for (int i = 0; i < mVideoViewList.size(); i++) {
            if (userId.equals(mVideoViewList.get(i).getUserId())) {
                if (play) {
                    mVideoViewList.get(i).setState(2);

                    // The value returned by getUserState is discarded. The same
                    // getUserState-then-setUpState pairing appears for a newly added tile and for
                    // an incoming hand-raise.
                    RoomSetting.getUserState(userId);
                    RoomSetting.setUpState(userId,3);

                } else {
                    mVideoViewList.get(i).setState(1);
                }
                adapter.notifyItemChanged(i);
                return;
            }
        }
        if (play) {
            VideoInfo newInfo = new VideoInfo();
            newInfo.setUserId(userId);
            newInfo.setState(2);
            newInfo.setUserName(getUserNameById(userId));
            mVideoViewList.add(newInfo);
            adapter.notifyItemInserted(mVideoViewList.size() - 1);
            RoomSetting.getUserState(userId);
            RoomSetting.setUpState(userId,3);
        }
    }

    private String getUserNameById(String userId){
        for (int i = 0; i < RoomSetting.users.size(); i++) {
            // getIdUser is turned into a string before comparing, so an id of 42 matches the user
            // id "42". If the user is not in RoomSetting.users, the method returns "".
            if ((""+RoomSetting.users.get(i).getIdUser()).equals(userId)){
                return RoomSetting.users.get(i).getNickname();
            }
        }
        return "";
    }

    /**
     * A no-op while mTrtcCloud is null, which is why callers need no null check of their own.
     */
    private void enableAudioCapture(boolean bCaptureAudio) {
        if (mTrtcCloud != null) {
            if (bCaptureAudio) {
                mTrtcCloud.startLocalAudio();
            } else {
                mTrtcCloud.stopLocalAudio();
            }
        }
    }

    /**
     * A remote camera turning on shows or adds that user's tile; turning off sets the tile back to
     * state 1 but keeps it in the list.
     */
    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {
        Log.v("MMM", "用户视频可用: ============" + available + "=========" + userId);
        startSmallVideo(available, userId);
    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {

    }

    /**
     * Also reached from handleReceiveMessage when a cmd 17 message arrives, with a one-element
     * list holding the sender's id.
     */
    @Override
    public void onTICMemberJoin(List<String> userIdList) {
        for (String userId : userIdList) {
            Log.e("MMM", "onTICMemberJoin: =========mUserID===========>" + userId);
            // Ids ending in "_ORG" are skipped entirely: they are not marked online, receive no
            // status and trigger no user refresh.
            if (userId.endsWith("_ORG"))
                continue;
            // Keeps onlineUser free of duplicates; filterUser's online and offline counts depend
            // on it.
            if (!RoomSetting.onlineUser.contains(userId)){
                RoomSetting.onlineUser.add(userId);
            }

            // After the course has started, the joining user is sent a one-to-one cmd 16 carrying
            // the current state: auto-link flag, window, start time in seconds and current anchor
            // id. The mute, audio, video and pen fields are sent as false.
            if (RoomSetting.courseStart){
                CustomMessage message = new CustomMessage();
                message.setCmd(16);

                CourseStatus info = new CourseStatus();
                info.setAutoLink(cbAutoLink.isChecked());
                info.setWindow(RoomSetting.currentWindow);
                info.setMute(false);
                info.setTime(RoomSetting.courseStartTime);
                info.setAudio(false);
                info.setVideo(false);
                info.setPen(false);
                info.setAnchor(RoomSetting.bigScreenId);

                message.setData(info);
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId,json.getBytes());
            }

            // An id other than the local user's that is not yet in RoomSetting.users causes the
            // whole course user list to be fetched again, once for each such id in the batch.
            if (!userId.equals(mUserID)&&!checkUserInList(userId)){
                cuPresenter.getUsers(RoomSetting.courseId);
            }
        }
    }

    /**
     * Uses the same string comparison of getIdUser as getUserNameById.
     */
    private boolean checkUserInList(String userId) {
        for (int i = 0; i < RoomSetting.users.size(); i++) {
            if ((""+RoomSetting.users.get(i).getIdUser()).equals(userId)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTICMemberQuit(List<String> userIdList) {
        int pos = -1;
        for (String userId : userIdList) {
            // Walks the list backwards so that removing an element does not shift the indices
            // still to be visited. pos ends up holding the index of the last removal made.
            for (int i = mVideoViewList.size() - 1; i >= 0; i--) {
                if (mVideoViewList.get(i).getUserId().equals(userId)) {
                    mVideoViewList.remove(i);
                    adapter.notifyItemRemoved(i);
                    pos = i;
                }
            }
            // The user is removed from the online set whether or not they had a tile.
            RoomSetting.onlineUser.remove(userId);
        }
        if (pos!=-1){
            // Rebinds the tiles that shifted up after the removal. For example, with [self, A, B,
            // C] and A quitting, index 1 is removed and items 1 to 2 are refreshed.
            adapter.notifyItemRangeChanged(pos, mVideoViewList.size() - pos);
        }
    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {

    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String msg) {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    /**
     * Called from MyBoardCallback.onTEBInit once the board is ready. The render view fills the
     * container; the board's global background is set to white while the view's own background is
     * dark, and the board version is shown in a toast.
     */
    void addBoardView() {
        View boardRenderView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardContainer.addView(boardRenderView, flp);

        mBoard.setGlobalBackgroundColor(new TEduBoardController.TEduBoardColor("#ffffff"));
        boardRenderView.setBackgroundColor(Color.parseColor("#2A2B2F"));

        postToast("正在使用白板：" + TEduBoardController.getVersion(), true);
    }

    /**
     * Tolerates a missing board or container, since onDestroy may run before the board has created
     * its view.
     */
    private void removeBoardView() {
        if (null != mBoard) {
            View boardView = mBoard.getBoardRenderView();
            if (null != mBoardContainer && null != boardView) {
                mBoardContainer.removeView(boardView);
            }
        }
    }

    @Override
    public boolean hideWait() {
        return false;
    }

    @Override
    public void showWait() {

    }

    /**
     * A static nested class that reaches the activity only through a WeakReference, so the board
     * controller holding this callback cannot keep the activity reachable. Each callback that
     * touches the activity first fetches it and skips the work if it has been collected.
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        WeakReference<TICClassMainActivity> mActivityRef;

        MyBoardCallback(TICClassMainActivity activity) {
            // The reference is created once in joinClass via the constructor and never replaced.
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBError(int code, String msg) {
            TXLog.i(TAG, "onTEBError:" + code + "|" + msg);
        }

        @Override
        public void onTEBWarning(int code, String msg) {
            TXLog.i(TAG, "onTEBWarning:" + code + "|" + msg);
        }

        @Override
        public void onTEBInit() {
            // The board view is added only on this init callback, not in onCreate.
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                // 画板初始化完毕
                activity.addBoardView();
            }
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                // 历史数据同步完毕
                activity.onTEBHistroyDataSyncCompleted();
            }
        }

        @Override
        public void onTEBSyncData(String data) {

        }

        /**
         * Adding, deleting and switching boards all end in updatePage, so the "current/total"
         * label follows changes made from any client.
         */
        @Override
        public void onTEBAddBoard(List<String> boardIdList, String currentBoardId) {
            TXLog.i(TAG, "onTEBAddBoard:" + currentBoardId);
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.updatePage();
            }
        }

        @Override
        public void onTEBDeleteBoard(List<String> boardIdList, String currentBoardId) {
            TXLog.i(TAG, "onTEBDeleteBoard:" + currentBoardId + "|" + boardIdList);
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.updatePage();
            }
        }

        @Override
        public void onTEBGotoBoard(String fileId, String boardId) {
            TXLog.i(TAG, "onTEBGotoBoard:" + boardId + "|" + fileId);
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.updatePage();
            }
        }

        @Override
        public void onTEBGotoStep(int currentIndex, int currentStep) {
            TXLog.i(TAG, "onTEBGotoStep:" + currentIndex + "|" + currentStep);
        }

        @Override
        public void onTEBRectSelected() {
            TXLog.i(TAG, "onTEBRectSelected:");
        }

        @Override
        public void onTEBSwitchFile(String fileId) {

        }

        @Override
        public void onTEBRefresh() {
            TXLog.i(TAG, "onTEBRefresh:");
        }

        @Override
        public void onTEBAddTranscodeFile(String fileId) {
            TXLog.i(TAG, "onTEBAddTranscodeFile:" + fileId);
        }

        @Override
        public void onTEBDeleteFile(String fileId) {

        }

        @Override
        public void onTEBFileUploadProgress(String filePath, int totalBytes, int uploadBytes, int uploadId, float speed) {
            TXLog.i(TAG, "onTEBFileUploadProgress:" + filePath + " percent:" + speed);
        }

        @Override
        public void onTEBFileUploadStatus(String filePath, int status, int uploadId, String info) {
            TXLog.i(TAG, "onTEBFileUploadStatus:" + filePath + " status:" + status);
        }

        /**
         * Asks the board for information about the new image file; the answer is not handled in
         * this class.
         */
        @Override
        public void onTEBAddImagesFile(String fileId) {
            Log.i(TAG, "onTEBAddImagesFile:" + fileId);
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.mBoard.getFileInfo(fileId);
            }
        }

        @Override
        public void onTEBFileTranscodeProgress(String fileId, String filePath, String resultUrl, TEduBoardController.TEduBoardTranscodeFileResult fileResult) {

        }

        @Override
        public void onTEBImageStatusChanged(String type, String fileId, int duration) {
            TXLog.i(TAG, "onTEBImageStatusChanged:" + type + "|" + fileId + "|" + duration);
        }

        @Override
        public void onTEBSetBackgroundImage(String url) {
            Log.i(TAG, "onTEBSetBackgroundImage:" + url);
        }

        /**
         * mCanUndo and mCanRedo mirror the board's undo and redo availability as reported here.
         */
        @Override
        public void onTEBUndoStatusChanged(boolean undoable) {
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.mCanUndo = undoable;
            }
        }

        @Override
        public void onTEBRedoStatusChanged(boolean redoable) {
            TICClassMainActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.mCanRedo = redoable;
            }
        }

        @Override
        public void onTEBVideoStatusChanged(String file, int status, float startTime, float currentTime) {
            Log.i(TAG, "onTEBVideoStatusChanged:" + file + " | " + status + "|" + startTime);
        }

        @Override
        public void onTEBAddImageElement(String file) {
            Log.i(TAG, "onTEBAddImageElement:" + file);
        }

        @Override
        public void onTEBH5FileStatusChanged(String file, int status) {

        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String page, String subpage, int status) {
            Log.i(TAG, "onTEBBackgroundH5StatusChanged:" + page + " url:" + page + " status:" + status);
        }

        @Override
        public void onTEBSnapshot(String file, int result, String msg) {
            // Only a successful snapshot (result 0) is saved to the gallery; every result is
            // logged below.
            if (result == 0) {
                TICClassMainActivity activity = mActivityRef.get();
                if (activity != null){
                    activity.showToast("白板快照已保存");
                }
                String[] subFile = file.split("/");
                if (subFile.length != 0 && activity != null) {
                    try {
                        MediaStore.Images.Media.insertImage(activity.getApplication().getContentResolver(), file, subFile[subFile.length - 1], null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    activity.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                }
            }
            Log.i(TAG, "onTEBSnapshot:" + file + " | " + result + "|" + msg);
        }
    }

    /**
     * Created in joinClass and handed to TICClassroomOption as the board callback.
     */
    MyBoardCallback mBoardCallback;
    boolean mCanRedo = false;
    boolean mCanUndo = false;
    boolean mHistroyDataSyncCompleted = false;

    /**
     * Marks history as synced and refreshes the page label, since the board list may change once
     * history has loaded.
     */
    private void onTEBHistroyDataSyncCompleted() {
        mHistroyDataSyncCompleted = true;
        updatePage();
        postToast("历史数据同步完成", false);
    }

    @Override
    public void onBackPressed() {
        // Back goes through quitClass instead of finishing directly, so the classroom is left
        // first; the activity finishes on both success and error.
        quitClass();
    }

    private void joinClass() {
        // The callback must exist before joinClassroom, since the board reports initialisation
        // through it.
        mBoardCallback = new MyBoardCallback(this);
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        initParam.globalBackgroundColor = new TEduBoardController.TEduBoardColor("#666666");
        initParam.brushColor = new TEduBoardController.TEduBoardColor(Color.BLACK);
        initParam.smoothLevel = 0.0f;
        initParam.textColor = new TEduBoardController.TEduBoardColor(Color.BLACK);
        // Pushes the initial drawColor (12) to mBoard right away, which is why mBoard has to be
        // fetched before joinClass runs.
        updateColor(true);


        TICClassroomOption option = new TICClassroomOption();
        option.classId = mRoomId;
        option.boardCallback = mBoardCallback;
        option.boardInitPara = initParam;
        mTicManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("进入课堂成功:" + mRoomId);
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                // Error 10015 gets a separate room-not-found message; every other error shows a
                // generic join failure with the code and text.
                if (errId == 10015) {
                    postToast("课堂不存在" + ":" + mRoomId + " err:" + errId + " msg:" + errMsg);
                } else {
                    postToast("进入课堂失败" + ":" + mRoomId + " err:" + errId + " msg:" + errMsg);
                }
            }
        });
    }

    private void quitClass() {
        // Finishes the activity whether quitting succeeds or fails; onStop then also runs its
        // finishing teardown.
        mTicManager.quitClassroom(true, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.e("MMM", "quitClassroom#onSuccess: " + data);
                postToast("quitClassroom#onSuccess: " + data, true);
                finish();
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                Log.e("MMM", "quitClassroom#onError: errCode = " + errId + "  description " + errMsg);
                postToast("quitClassroom#onError: errCode = " + errId + "  description " + errMsg);
                finish();
            }
        });
    }

    @Override
    public void onTICRecvTextMessage(String fromId, String text) {
        postToast(String.format("[%s]（C2C）说: %s", fromId, text));
    }

    @Override
    public void onTICRecvCustomMessage(String fromId, byte[] customData) {
        // Decoded with the platform default charset, matching the plain getBytes() calls used by
        // the senders in this class.
        String msg = new String(customData);
        Log.w("MMM", "收到消息：C2C: ================>>> " + msg);

        handleReceiveMessage(msg,fromId);
    }

    @Override
    public void onTICRecvGroupTextMessage(String fromId, String text) {
        Log.w("MMM", "收到群发聊天消息: ===============" + text);
    }

    @Override
    public void onTICRecvGroupCustomMessage(String fromId, byte[] customData) {
        // Group and one-to-one custom messages go through the same handler, so a command is
        // processed identically whichever channel carried it.
        String msg = new String(customData);
        Log.w("MMM", "收到消息：Group: ================>>> " + msg);
        handleReceiveMessage(msg,fromId);
    }

    @Override
    public void onTICRecvMessage(TIMMessage message) {
        Log.e(TAG, "onTICRecvMessage: ===============" + message.toString());
        handleTimElement(message);
    }

    private void handleTimElement(TIMMessage message) {
        // Shows one toast per element according to its type; the content of the elements is not
        // processed here.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);

            switch (elem.getType()) {
                case GroupTips:
                    postToast("This is GroupTips message.");
                    break;
                case Text:
                    postToast("This is Text message.");
                    break;
                case Custom:
                    postToast("This is Custom message.");
                    break;
                default:

                    postToast("This is other message");
                    break;
            }
        }
    }

    private void sendGroupMessage(final String msg) {
        mTicManager.sendGroupTextMessage(msg, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("[我]说: " + msg);
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                postToast("sendGroupMessage##onError##" + errMsg);
            }
        });
    }

    private void sendGroupMessage(final byte[] msg) {
        mTicManager.sendGroupCustomMessage(msg, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // Re-parses its own payload after the send succeeds. Only cmd 1 (chat) is echoed
                // into the local list, so the sender's line appears only after the server has
                // accepted it; all other commands do nothing locally here.
                CustomMessage message = Gsons.getInstance().fromJson(new String(msg), CustomMessage.class);
                if (message.getCmd() == 1) {
                    String dataJson = Gsons.getInstance().toJson(message.getData());
                    MsgBean msgBean = Gsons.getInstance().fromJson(dataJson, MsgBean.class);
                    messages.add(msgBean);
                    msgAdapter.notifyDataSetChanged();
                    msgAdapter.notifyDataSetChanged();
                    rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                Log.e("MMM", "发送失败：" + errMsg);
            }
        });
    }

    private void sendCustomMessage(final String usrid, final byte[] msg) {
        mTicManager.sendCustomMessage(usrid, msg, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // On success the raw JSON payload and the recipient id are shown in a toast.
                postToast("[我]对[" + usrid + "]说: " + new String(msg));
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                postToast("sendCustomMessage##onError##" + errMsg);
            }
        });
    }

    @Override
    public void onTICForceOffline() {
        super.onTICForceOffline();
        Log.e("MMM", "onTICForceOffline: ========================>");
        // Leaves the TRTC room before onTokenFail shows the message and opens the login screen.
        if (mTrtcCloud != null) {
            mTrtcCloud.exitRoom();
        }
        onTokenFail("已在别处登录");
    }

    @Override
    public void onTICClassroomDestroy() {
        postToast("课堂已销毁");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 comes from choosePhoto. The picker is limited to one image, but every
        // returned path is compressed in turn.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            for (String path : images) {
                compressFile(path);
            }
        }
    }

    protected void checkCameraAndMicPermission() {
        // Below Android M, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Collects only the permissions not yet granted among microphone, camera and storage.
        List<String> permissions = new ArrayList<String>();
        // Record audio permission
        if (!checkPermissionAudioRecorder()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        // Camera permission
        if (!checkPermissionCamera()) {
            permissions.add(Manifest.permission.CAMERA);
        }
        //存储权限
        if (!checkPermissionStorage()) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With nothing missing, no system dialog is shown.
        if (permissions.size() < 1) {
            return;
        }
        String[] requestArr = permissions.toArray(new String[0]);
        ActivityCompat.requestPermissions(this, requestArr, 1);
    }

    private boolean checkPermissionAudioRecorder() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionCamera() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionStorage() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // For startup permissions (code 1) a toast names each denied permission,
                        // but only when the system says a rationale should be shown. Nothing else
                        // reacts to a denial.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(TICClassMainActivity.this, permissions[i])) {
                            postToast(permissions[i] + " 权限未申请");
                        }
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case REQUEST_PERMISSION_CODE:
                // allGranted becomes true only if every result is granted: the loop stops at the
                // first denial with false, and an empty result array leaves it false. When all are
                // granted the picker opens; otherwise a toast asks for photo permission.
                boolean allGranted = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    } else {
                        allGranted = true;
                    }
                }
                if (allGranted) {
                    // 已获取权限
                    choosePhoto();
                } else {
                    showToast(getString(R.string.please_open_photo_permission));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadSuc(String response, String url) {
        // The upload response is passed through RootUtils.joinImgUrl and the result becomes the
        // board's H5 background.
        mBoard.setBackgroundH5(RootUtils.joinImgUrl(response));
    }

    @Override
    public void showUpFailed(String content, String msg) {
        showToast(content);
    }

    @Override
    public void onTokenFail(String errMsg) {
        showToast(errMsg);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task and removes
        // the existing back stack, this activity included.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void autoLogin() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetFailed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // An empty message is dropped silently.
        if (msg.length() == 0) {
            return;
        }
        // The limit is in UTF-8 bytes, not characters. For example, 60 Chinese characters take 180
        // bytes and are rejected, while 160 ASCII characters pass.
        if (msg.getBytes(StandardCharsets.UTF_8).length > 160) {
            Toast.makeText(this, R.string.trtcliveroom_tips_input_content, Toast.LENGTH_SHORT).show();
            return;
        }
        MsgBean msgBean = new MsgBean();
        msgBean.setNickname(RoomSetting.nickName);
        msgBean.setContent(msg);

        CustomMessage message = new CustomMessage();
        message.setCmd(1);
        message.setData(msgBean);
        String appMessage = Gsons.getInstance().toJson(message);
        // Sent as a cmd 1 group message; the line is added to the local list only in the
        // send-success callback of sendGroupMessage.
        sendGroupMessage(appMessage.getBytes());
    }

    /**
     * drawType is the value passed to mBoard.setToolType. The pen, eraser, shape, mouse and text
     * buttons set it to 1, 2, 6, 9 and 11. drawLineType is 1 (curve) or 4 (line), and drawColor
     * indexes the twelve color buttons. drawPenSize uses a 0 to 200 seek bar and drawTextSize a 0
     * to 800 one. Their initial values reach the board only when the seek bar is dragged.
     */
    private int drawType = 1;
    private int drawShapeType = ShapeSizeColorView.SHAPE_REACT;
    private int drawLineType = 1;
    private int drawColor = 12;
    private int drawPenSize = 100;
    private int drawTextSize = 320;

    private void changeDrawType(int type) {
        // Picking the tool that is already active does nothing, and the tool panel is left open.
        if (drawType == type)
            return;
        // updateState acts on the current drawType, so it runs once before the assignment to
        // deselect the old button and once after it to select the new one. For example, pen to
        // shape deselects btnPen, then selects btnShape and shows the shape icon.
        updateState(false);
        drawType = type;
        updateState(true);
        // Only the text tool (11) switches the preview to text mode.
        if (drawType == 11) {
            btnMark.setText(true);
        } else {
            btnMark.setText(false);
        }
        // The eraser (2) and the mouse (9) hide the color and size preview button; every other
        // tool shows it.
        if (drawType != 2&&drawType!=9){
            btnMark.setVisibility(View.VISIBLE);
        }else {
            btnMark.setVisibility(View.GONE);
        }
        // The tool is applied to the board after the UI has been updated, and the tool panel is
        // then closed.
        mBoard.setToolType(drawType);
        llDrawTools.setVisibility(View.GONE);
    }

    private void updateState(boolean selected) {
        // Types outside 1, 2, 6, 9 and 11 change no button. The pen case passes drawType itself
        // (1) to btnMark.setShape, while the shape case passes the current drawShapeType.
        switch (drawType) {
            case 1:
                btnPen.setSelected(selected);
                if (selected) {
                    btnEdit.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tic_pen));
                    btnMark.setShape(drawType);
                }
                break;
            case 2:
                btnEraser.setSelected(selected);
                if (selected) {
                    btnEdit.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tic_eraser));
                }
                break;
            case 11:
                btnText.setSelected(selected);
                if (selected) {
                    btnEdit.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tic_text));
                }
                break;
            case 6:
                btnShape.setSelected(selected);
                if (selected) {
                    btnEdit.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tic_shape));
                    btnMark.setShape(drawShapeType);
                }
                break;
            case 9:
                btnMouse.setSelected(selected);
                if (selected) {
                    btnEdit.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.tic_mouse));
                }
                break;
            default:
                break;
        }
    }

    private void changeDrawColor(int color) {
        // The same deselect, assign, select pattern as changeDrawType. A repeated color is
        // ignored, and a new color closes the color panel.
        if (drawColor == color)
            return;
        updateColor(false);
        drawColor = color;
        updateColor(true);
        llColorTool.setVisibility(View.GONE);
    }

    private void updateShape(int shape) {
        if (drawShapeType == shape)
            return;
        // Switching shape also applies the shape constant as the board tool type in
        // updateShapeSelect, without changing drawType.
        updateShapeSelect(false);
        drawShapeType = shape;
        updateShapeSelect(true);
    }

    private void updateLine(int type) {
        if (drawLineType == type)
            return;
        // For example, tapping the line button calls updateLine(4): btnCurve is deselected,
        // btnLine is selected and setToolType(4) is applied.
        updateLineSelect(false);
        drawLineType = type;
        updateLineSelect(true);
    }

    private void updateShapeSelect(boolean selected) {
        switch (drawShapeType) {
            case ShapeSizeColorView.SHAPE_REACT:
                btnReactEmpty.setSelected(selected);
                if (selected)
                    btnMark.setShape(ShapeSizeColorView.SHAPE_REACT);
                break;
            case ShapeSizeColorView.SHAPE_REACT_FILL:
                btnReact.setSelected(selected);
                if (selected)
                    btnMark.setShape(ShapeSizeColorView.SHAPE_REACT_FILL);
                break;
            case ShapeSizeColorView.SHAPE_CIRCLE:
                btnCircleEmpty.setSelected(selected);
                if (selected) {
                    btnMark.setShape(ShapeSizeColorView.SHAPE_CIRCLE);
                }
                break;
            case ShapeSizeColorView.SHAPE_CIRCLE_FILL:
                btnCircle.setSelected(selected);
                if (selected) {
                    btnMark.setShape(ShapeSizeColorView.SHAPE_CIRCLE_FILL);
                }
                break;
            default:
                break;
        }
        // Only the selecting pass applies the tool, so the deselecting pass in updateShape never
        // sends the old shape to the board.
        if (selected) {
            mBoard.setToolType(drawShapeType);
        }
    }

    private void updateLineSelect(boolean selected) {
        switch (drawLineType) {
            case 1:
                btnCurve.setSelected(selected);
                break;
            case 4:
                btnLine.setSelected(selected);
                break;
            default:
                break;
        }
        // As with shapes, only the selecting pass calls setToolType, with 1 or 4.
        if (selected) {
            mBoard.setToolType(drawLineType);
        }
    }

    private void updateColor(boolean selected) {
        // Each case sets the board's text color, brush color and the preview color to the same
        // color_drawN resource. A value outside 1 to 12 changes nothing.
        switch (drawColor) {
            case 1:
                btnColor1.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw1)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw1)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw1));
                }
                break;
            case 2:
                btnColor2.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw2)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw2)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw2));
                }
                break;
            case 3:
                btnColor3.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw3)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw3)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw3));
                }
                break;
            case 4:
                btnColor4.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw4)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw4)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw4));
                }
                break;
            case 5:
                btnColor5.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw5)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw5)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw5));
                }
                break;
            case 6:
                btnColor6.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw6)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw6)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw6));
                }
                break;
            case 7:
                btnColor7.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw7)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw7)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw7));
                }
                break;
            case 8:
                btnColor8.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw8)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw8)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw8));
                }
                break;
            case 9:
                btnColor9.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw9)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw9)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw9));
                }
                break;
            case 10:
                btnColor10.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw10)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw10)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw10));
                }
                break;
            case 11:
                btnColor11.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw11)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw11)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw11));
                }
                break;
            case 12:
                btnColor12.setSelected(selected);
                if (selected) {
                    mBoard.setTextColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw12)));
                    mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(ContextCompat.getColor(this, R.color.color_draw12)));
                    btnMark.setColor(ContextCompat.getColor(this, R.color.color_draw12));
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_shape, R.id.btn_text, R.id.btn_eraser,
            R.id.btn_color4, R.id.btn_pen, R.id.btn_shot_screen,
            R.id.btn_full_screen,R.id.btn_color3, R.id.btn_color2,
            R.id.btn_color1, R.id.btn_edit, R.id.btn_settings,
            R.id.btn_users, R.id.btn_mouse, R.id.btn_previous,
            R.id.btn_undo, R.id.btn_next, R.id.btn_img,
            R.id.btn_curve, R.id.btn_color5, R.id.btn_color6,
            R.id.btn_color7, R.id.btn_color8, R.id.btn_color9,
            R.id.btn_mark, R.id.btn_start, R.id.btn_switch,
            R.id.btn_send, R.id.btn_clear_whiteboard, R.id.btn_color10,
            R.id.btn_circle, R.id.btn_circle_empty,R.id.btn_react,
            R.id.btn_react_empty,R.id.btn_line,R.id.btn_color11,
            R.id.btn_color12,R.id.btn_switch_camera,R.id.btn_switch_video,
            R.id.btn_switch_audio,R.id.btn_switch_whiteboard,R.id.btn_control,
            R.id.tv_double_room_back_button,R.id.btn_msg_disable,R.id.btn_add_board})
    public void onViewClicked(View view) {
        // Single dispatcher for every id listed in the annotation.
        switch (view.getId()) {
            case R.id.btn_mouse:
                changeDrawType(9);
                break;
            case R.id.btn_shape:
                changeDrawType(6);
                break;
            case R.id.btn_pen:
                changeDrawType(1);
                break;
            case R.id.btn_eraser:
                changeDrawType(2);
                break;
            case R.id.btn_text:
                changeDrawType(11);
                break;
            case R.id.btn_color1:
                changeDrawColor(1);
                break;
            case R.id.btn_color2:
                changeDrawColor(2);
                break;
            case R.id.btn_color3:
                changeDrawColor(3);
                break;
            case R.id.btn_color4:
                changeDrawColor(4);
                break;
            case R.id.btn_color5:
                changeDrawColor(5);
                break;
            case R.id.btn_color6:
                changeDrawColor(6);
                break;
            case R.id.btn_color7:
                changeDrawColor(7);
                break;
            case R.id.btn_color8:
                changeDrawColor(8);
                break;
            case R.id.btn_color9:
                changeDrawColor(9);
                break;
            case R.id.btn_color10:
                changeDrawColor(10);
                break;
            case R.id.btn_color11:
                changeDrawColor(11);
                break;
            case R.id.btn_color12:
                changeDrawColor(12);
                break;
            case R.id.btn_react_empty:
                updateShape(ShapeSizeColorView.SHAPE_REACT);
                break;
            case R.id.btn_react:
                updateShape(ShapeSizeColorView.SHAPE_REACT_FILL);
                break;
            case R.id.btn_circle_empty:
                updateShape(ShapeSizeColorView.SHAPE_CIRCLE);
                break;
            case R.id.btn_circle:
                updateShape(ShapeSizeColorView.SHAPE_CIRCLE_FILL);
                break;
            case R.id.btn_curve:
                updateLine(1);
                break;
            case R.id.btn_line:
                updateLine(4);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // Opening the tool panel closes the color panel first, so at most one of the two
                // is visible.
                if (llDrawTools.getVisibility() == View.VISIBLE) {
                    llDrawTools.setVisibility(View.GONE);
                } else {
                    if (llColorTool.getVisibility() == View.VISIBLE){
                        llColorTool.setVisibility(View.GONE);
                    }
                    llDrawTools.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_mark:
                // Toggles the color panel and closes the tool panel when opening it. The size and
                // shape sections shown depend on the current drawType.
                if (llColorTool.getVisibility() == View.VISIBLE){
                    llColorTool.setVisibility(View.GONE);
                }else {
                    if (llDrawTools.getVisibility()==View.VISIBLE){
                        llDrawTools.setVisibility(View.GONE);
                    }
                    llColorTool.setVisibility(View.VISIBLE);
                    // Pen gets line-shape choices and a size bar from 0 to 200. Shape gets only
                    // the shape choices. Every other tool gets a size bar from 0 to 800 bound to
                    // drawTextSize.
                    if (drawType==1){
                        llLineShape.setVisibility(View.VISIBLE);
                        llGraphShapes.setVisibility(View.GONE);
                        llSize.setVisibility(View.VISIBLE);
                        // setMax is called before setProgress so that the value is not clamped by
                        // the previous maximum, for example 320 after a maximum of 200. These
                        // calls arrive with fromUser false, so the board is not updated.
                        skSize.setMax(200);
                        skSize.setProgress(drawPenSize);
                        tvSize.setText(""+drawPenSize);
                    }else if (drawType==6){
                        llLineShape.setVisibility(View.GONE);
                        llGraphShapes.setVisibility(View.VISIBLE);
                        llSize.setVisibility(View.GONE);
                    }else {
                        llLineShape.setVisibility(View.GONE);
                        llGraphShapes.setVisibility(View.GONE);
                        llSize.setVisibility(View.VISIBLE);
                        skSize.setMax(800);
                        skSize.setProgress(drawTextSize);
                        tvSize.setText(""+drawTextSize);
                    }
                }
                break;
            case R.id.btn_clear_whiteboard:
                showDelBoardWay();
                break;
            case R.id.btn_settings:
                showSettingDialog();
                break;
            case R.id.btn_start:
                // Start time is stored in whole seconds. For example, 1,000,000,500 ms becomes
                // 1,000,000, because integer division drops the remainder.
                RoomSetting.courseStartTime = System.currentTimeMillis()/1000;
                switchLayout();
                CustomMessage message = new CustomMessage();
                message.setCmd(6);
                CourseInfo info = new CourseInfo();
                info.setIsAutoLink(cbAutoLink.isChecked());
                info.setWindow(RoomSetting.currentWindow);
                info.setTime(RoomSetting.courseStartTime);
                message.setData(info);
                String json = Gsons.getInstance().toJson(message);
                // Broadcasts cmd 6 with the auto-link flag, the current window and the start time
                // once switchLayout has marked the course as started.
                sendGroupMessage(json.getBytes());
                break;
            case R.id.btn_users:
                showRightDialog();
                break;
            case R.id.btn_switch:
                // The chat list, send button and chat-lock button are shown and hidden together;
                // btnSwitch's selected state follows them.
                if (rvMsg.getVisibility() == View.VISIBLE){
                    rvMsg.setVisibility(View.GONE);
                    btnSend.setVisibility(View.GONE);
                    btnDisableMsg.setVisibility(View.GONE);
                    btnSwitch.setSelected(false);
                }else {
                    rvMsg.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.VISIBLE);
                    btnDisableMsg.setVisibility(View.VISIBLE);
                    btnSwitch.setSelected(true);
                }
                break;
            case R.id.btn_previous:
                // The page label is refreshed immediately; the board's goto or switch callback
                // refreshes it again once the move completes.
                gotoBoard(false);
                hideTools();
                updatePage();
                break;
            case R.id.btn_next:
                gotoBoard(true);
                hideTools();
                updatePage();
                break;
            case R.id.btn_undo:
                hideTools();
                mBoard.undo();
                break;
            case R.id.btn_shot_screen:
                hideTools();
                TEduBoardController.TEduBoardSnapshotInfo snapshotInfo = new TEduBoardController.TEduBoardSnapshotInfo();
                // The file name is the current time in milliseconds under the external storage
                // root; the save result arrives in onTEBSnapshot.
                snapshotInfo.path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
                mBoard.snapshot(snapshotInfo);
                break;
            case R.id.btn_full_screen:
                hideTools();
                // Before the course starts, the button only closes the tool panels.
                if (RoomSetting.courseStart==false)
                    return;
                // Hides or shows whichever side panel currently holds the video list.
                if (RoomSetting.location_video_list_left){
                    if (scrollViewLeft.getVisibility()==View.VISIBLE){
                        scrollViewLeft.setVisibility(View.GONE);
                    }else {
                        scrollViewLeft.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (scrollViewRight.getVisibility()==View.VISIBLE){
                        scrollViewRight.setVisibility(View.GONE);
                    }else {
                        scrollViewRight.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_add_board:
                chooseImgDisplayWay();
                break;
            case R.id.btn_img:
                // Marks the picked image for upload rather than direct use as a board background.
                isSetBackImg = false;
                // On M and later, camera and storage permissions are requested first. If they are
                // granted, the picker is opened from onRequestPermissionsResult instead of here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (!checkPermission()){
                        requestPermissions();
                    }else {
                        //打开相册
                        choosePhoto();
                    }
                }else {
                    choosePhoto();
                }
                hideTools();
                break;
            case R.id.btn_send:
                showInputMsgDialog();
                break;
            case R.id.btn_switch_camera:
                frontBackCamera();
                break;
            case R.id.btn_switch_video:
                openCloseCamera();
                break;
            case R.id.btn_switch_audio:
                openCloseMic();
                break;
            case R.id.btn_switch_whiteboard:
                // The window is flipped between 1 (video) and 2 (whiteboard) before
                // switchCameraAndWhiteBoard, which reads the new value.
                if (RoomSetting.currentWindow==1){
                    RoomSetting.currentWindow = 2;
                }else {
                    RoomSetting.currentWindow = 1;
                }
                switchCameraAndWhiteBoard();
                break;
            case R.id.btn_control:
                showBottomDialog(null);
                break;
            case R.id.tv_double_room_back_button:
                // Broadcasts cmd 7 and starts leaving without waiting for the send result.
                CustomMessage quitMessage = new CustomMessage();
                quitMessage.setCmd(7);
                sendGroupMessage(Gsons.getInstance().toJson(quitMessage).getBytes());
                quitClass();
                break;
            case R.id.btn_msg_disable:
                CustomMessage disableChatMessage = new CustomMessage();
                // The data sent is the opposite of the current selection: unselected sends 1 and
                // selected sends 0. Afterwards the button flips and allControl's chat flag is set
                // to the opposite of the new selection, so selecting sends 1 and sets enableChat
                // to false.
                if (btnDisableMsg.isSelected()){
                    disableChatMessage.setCmd(12);
                    disableChatMessage.setData(0);
                    sendGroupMessage(Gsons.getInstance().toJson(disableChatMessage).getBytes());
                }else {
                    disableChatMessage.setCmd(12);
                    disableChatMessage.setData(1);
                    sendGroupMessage(Gsons.getInstance().toJson(disableChatMessage).getBytes());
                }
                btnDisableMsg.setSelected(!btnDisableMsg.isSelected());
                RoomSetting.allControl.setEnableChat(!btnDisableMsg.isSelected());
                break;

        }
    }

    private void gotoBoard(boolean next) {
        List<String> boards = mBoard.getBoardList();
        String currBoardId = mBoard.getCurrentBoard();

        // index stays -1 if the current board is not in the list; otherwise it is the position of
        // the last match.
        int index = -1;
        for (int i = 0; i < boards.size(); i++) {
            if (currBoardId.equals(boards.get(i)))
                index = i;
        }
        // Going back from the first board or forward from the last does nothing.
        if (index == 0 && !next) {
            return;
        } else if (index == (boards.size() - 1) && next) {
            return;
        }
        Log.e("PPP", "gotoBoard: ===============" + index + ":" + next);
        if (next) {
            // The file part is the suffix from the last '#' onwards, including the '#'. For
            // example, "a#F1" gives "#F1". A neighbour with a different suffix is reached with
            // switchFile at that board; one with the same suffix is reached with gotoBoard.
            String fileId = currBoardId.substring(currBoardId.lastIndexOf("#"));
            String fileId2 = boards.get(index + 1).substring(boards.get(index + 1).lastIndexOf("#"));
            if (!fileId2.equals(fileId)) {
                mBoard.switchFile(fileId2, boards.get(index + 1), 0);
            } else {
                mBoard.gotoBoard(boards.get(index + 1));
            }
        } else {
            String fileId = currBoardId.substring(currBoardId.lastIndexOf("#"));
            String fileId2 = boards.get(index - 1).substring(boards.get(index - 1).lastIndexOf("#"));
            if (!fileId2.equals(fileId)) {
                mBoard.switchFile(fileId2, boards.get(index - 1), 0);
            } else {
                mBoard.gotoBoard(boards.get(index - 1));
            }
        }
    }

    private void showDelBoardWay() {
        final Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = getResources().getDimensionPixelSize(R.dimen.dp_10);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.choose_board_del, null);
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear calls mBoard.clear(true) and closes the tool panel; delete removes the
                // current board, and the board's delete callback refreshes the page label.
                mBoard.clear(true);
                llDrawTools.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBoard.deleteBoard(mBoard.getCurrentBoard());
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void chooseImgDisplayWay() {
        final Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = getResources().getDimensionPixelSize(R.dimen.dp_10);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.choose_img_display, null);
        view.findViewById(R.id.tv_gd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both options add a new board named after the current millisecond time. The
                // second then also picks an image for it, with isSetBackImg true so that the image
                // becomes the board's background.
                mBoard.addBoard(System.currentTimeMillis() + "");
                hideTools();
                updatePage();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_bd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBoard.addBoard(System.currentTimeMillis() + "");
                hideTools();
                updatePage();
                // Set before the picker or the permission request, because compressFile reads it
                // only after the image has been picked and compressed.
                isSetBackImg = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (!checkPermission()){
                        requestPermissions();
                    }else {
                        //打开相册
                        choosePhoto();
                    }
                }else {
                    choosePhoto();
                }
                hideTools();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void hideTools() {
        llDrawTools.setVisibility(View.GONE);
        llColorTool.setVisibility(View.GONE);
    }

    private void updatePage() {
        List<String> pages = mBoard.getBoardList();
        String currPage = mBoard.getCurrentBoard();
        // The page number is 1-based and defaults to 1 when the current board is not found. For
        // example, three boards with the second current show "2/3"; an empty list shows "1/0".
        int index = 1;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).equals(currPage)) {
                index = i + 1;
            }
        }
        tvPage.setText(index + "/" + pages.size());
    }

    private void showInputMsgDialog() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams localLayoutParams = mInputTextMsgDialog.getWindow().getAttributes();
        // Stretches the input dialog to the full screen width and opens the keyboard as it
        // appears.
        localLayoutParams.width = defaultDisplay.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(localLayoutParams);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    private void frontBackCamera() {
        mTrtcCloud.switchCamera();
        // Flipped together with the actual camera switch, because the settings dialog decides from
        // this flag whether a radio change needs a switch.
        RoomSetting.frontCamera = !RoomSetting.frontCamera;
    }

    private void openCloseMic() {
        if (btnSwitchAudio.isSelected()){
            btnSwitchAudio.setSelected(false);
        }else {
            btnSwitchAudio.setSelected(true);
        }
        // The flag and the button toggle at once, but capture follows the flag only after the
        // course has started; before that, switchLayout applies it on start.
        RoomSetting.enableMic = !RoomSetting.enableMic;
        if (RoomSetting.courseStart)
            enableAudioCapture(RoomSetting.enableMic);
    }

    private void openCloseCamera() {
        if (btnSwitchVideo.isSelected()){
            btnSwitchVideo.setSelected(false);
        }else {
            btnSwitchVideo.setSelected(true);
        }
        RoomSetting.enableCamera = !RoomSetting.enableCamera;
        // When the local user is on the big screen in the video window, the big-view preview is
        // started or stopped. Otherwise the local user's small tile is shown or hidden.
        if (RoomSetting.currentWindow==1&&RoomSetting.bigScreenId.equals(mUserID)){
            startLocalVideo(RoomSetting.enableCamera,mUserID);
        }else {
            startSmallVideo(RoomSetting.enableCamera,mUserID);
        }
    }

    private void switchCameraAndWhiteBoard() {
        hideTools();
        // Window 1 (video): whiteboard tools are hidden, the anchor's small tile is hidden, and
        // the anchor is shown in the big view (local preview or remote stream) while the board is
        // hidden.
        switch (RoomSetting.currentWindow){
            case 1:
                //主播到音频播放器
                llWhiteboardTool.setVisibility(View.GONE);
                llWhiteboardOperate.setVisibility(View.GONE);

                startSmallVideo(false,RoomSetting.bigScreenId);
                if (RoomSetting.bigScreenId.equals(mUserID)){
                    startLocalVideo(true,RoomSetting.bigScreenId);
                }else {
                    startRemoteVideo(true, RoomSetting.bigScreenId);
                }
                selfVideoView.setVisibility(View.VISIBLE);
                mBoardContainer.setVisibility(View.GONE);

                Log.e("MMM", "switchCameraAndWhiteBoard: =============切换到音频显示");
                break;
            // Window 2 (whiteboard): the anchor's big view is stopped and hidden, the board is
            // shown, and the anchor's small tile is restored.
            case 2:
                //音频播放器到白板
                if (RoomSetting.bigScreenId.equals(mUserID)){
                    startLocalVideo(false,RoomSetting.bigScreenId);
                }else {
                    startRemoteVideo(false, RoomSetting.bigScreenId);
                }
                selfVideoView.setVisibility(View.GONE);
                mBoardContainer.setVisibility(View.VISIBLE);
                startSmallVideo(true,RoomSetting.bigScreenId);

                Log.e("MMM", "switchCameraAndWhiteBoard: =============切换到白板显示");
                break;
        }
        updatePenState();
        // After the course starts, each window change is broadcast as cmd 8 with the new window
        // value.
        if (RoomSetting.courseStart){
            CustomMessage message = new CustomMessage();
            message.setCmd(8);
            message.setData(RoomSetting.currentWindow);
            String json = Gsons.getInstance().toJson(message);
            sendGroupMessage(json.getBytes());
        }
    }

    private void updatePenState() {
        // Drawing on the board is enabled only in the whiteboard window, together with its tool
        // bars.
        if (RoomSetting.currentWindow==2){
            llWhiteboardTool.setVisibility(View.VISIBLE);
            llWhiteboardOperate.setVisibility(View.VISIBLE);
            mBoard.setDrawEnable(true);
        }else {
            llWhiteboardTool.setVisibility(View.GONE);
            llWhiteboardOperate.setVisibility(View.GONE);
            mBoard.setDrawEnable(false);
        }
    }

    private void switchLayout() {
        // Marks the course as started and swaps the back button for the leave button, which sends
        // cmd 7 before quitting.
        RoomSetting.courseStart = true;
        tvDoubleRoomBackButton.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);

        startTimer();

        btnSwitchCamera.setVisibility(View.GONE);
        btnSettings.setVisibility(View.VISIBLE);
        btnControl.setVisibility(View.VISIBLE);

        llStart.setVisibility(View.GONE);
        if (RoomSetting.location_video_list_left){
            scrollViewLeft.setVisibility(View.VISIBLE);
            scrollViewRight.setVisibility(View.GONE);
        }else {
            scrollViewLeft.setVisibility(View.GONE);
            scrollViewRight.setVisibility(View.VISIBLE);
        }

        hideTools();
        // In the whiteboard window the local user has no big view, so their small tile is shown
        // instead.
        if (RoomSetting.currentWindow==2)
            startSmallVideo(true,mUserID);
        // Microphone capture starts here only if enableMic was switched on before the course
        // started.
        enableAudioCapture(RoomSetting.enableMic);
    }

    private void startTimer() {
        llTime.setVisibility(View.VISIBLE);
        // The timer counts from the moment this device started the course, not from
        // courseStartTime.
        liveTime.setBase(SystemClock.elapsedRealtime());
        liveTime.start();
    }

    private void showBottomDialog(VideoInfo info) {
        final Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.bottom_operate, null);

        TextView tvName = view.findViewById(R.id.namr);
        LinearLayout llUpDown = view.findViewById(R.id.ll_updown);
        LinearLayout llDisableChat = view.findViewById(R.id.ll_disable_chat);
        LinearLayout llVideo = view.findViewById(R.id.ll_video);
        LinearLayout llMic = view.findViewById(R.id.ll_mic);
        LinearLayout llPen = view.findViewById(R.id.ll_pen);
        LinearLayout llMainScreen = view.findViewById(R.id.ll_main_screen);

        ImageView ivUpDown = view.findViewById(R.id.iv_updown);
        ImageView ivChat = view.findViewById(R.id.iv_disable_chat);
        ImageView ivCamera = view.findViewById(R.id.iv_video);
        ImageView ivMic = view.findViewById(R.id.iv_mic);
        ImageView ivPen = view.findViewById(R.id.iv_pen);
        ImageView ivMainScreen = view.findViewById(R.id.iv_main_screen);

        // With a user, the dialog works on that user and sends one-to-one messages. With null, it
        // works on class-wide allControl settings and broadcasts. The main-screen row is made
        // visible only for a user who is not currently on the big screen.
        if (info!=null){
            if (!info.getUserId().equals(RoomSetting.bigScreenId))
                llMainScreen.setVisibility(View.VISIBLE);
            tvName.setText(info.getUserName());

            // Icon selection here means disabled for camera, mic and pen, while the chat icon
            // follows allControl's class-wide chat flag.
            UserState us = RoomSetting.getUserState(info.getUserId());
            ivChat.setSelected(RoomSetting.allControl.isEnableChat());
            ivCamera.setSelected(!us.isEnableCamera());
            ivMic.setSelected(!us.isEnableMic());
            ivPen.setSelected(!us.isEnablePen());
        }else {
            // In class-wide mode the mapping is the reverse for chat (selected means chat
            // disabled) and direct for camera, mic and pen (selected means enabled).
            ivChat.setSelected(!RoomSetting.allControl.isEnableChat());
            ivCamera.setSelected(RoomSetting.allControl.isEnableCamera());
            ivMic.setSelected(RoomSetting.allControl.isEnableMic());
            ivPen.setSelected(RoomSetting.allControl.isEnablePen());
        }

        // Sends cmd 10 with data 1 to the chosen user. Their reply comes back as cmd 10, and data
        // 1 in it puts them on the big screen in handleReceiveMessage. In class-wide mode nothing
        // is sent.
        llMainScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomMessage message = new CustomMessage();
                message.setCmd(10);
                message.setData(1);
                String json = Gsons.getInstance().toJson(message);
                if (info!=null){
                    sendCustomMessage(info.getUserId(),json.getBytes());
                }
                dialog.dismiss();
            }
        });

        llUpDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomMessage message = new CustomMessage();
                message.setCmd(9);
                if (info!=null){
                    // A user with up-state 3 is sent "0" and loses their tile; anyone else is sent
                    // "1". RoomSetting.updateUserState is called before sending.
                    if (RoomSetting.getUserState(info.getUserId()).getUpState()==3){
                        message.setData("0");
                        removeUserFromList(info.getUserId());
                    }else {
                        message.setData("1");
                    }
                    String json = Gsons.getInstance().toJson(message);
                    RoomSetting.updateUserState(info.getUserId());
                    sendCustomMessage(info.getUserId(),json.getBytes());
                }else {
                    // Broadcasts 1 when allup is currently true and 0 otherwise, then flips allup.
                    message.setData(RoomSetting.allControl.isAllup()?1:0);
                    String json = Gsons.getInstance().toJson(message);
                    sendGroupMessage(json.getBytes());
                    RoomSetting.allControl.setAllup(!RoomSetting.allControl.isAllup());
                }
                dialog.dismiss();
            }
        });

        llDisableChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomMessage message = new CustomMessage();
                message.setCmd(12);
                if (info!=null){
                    // The data is computed from the icon before it flips: selected sends 0 and
                    // unselected sends 1.
                    message.setData(ivChat.isSelected()?0:1);
                    String json = Gsons.getInstance().toJson(message);
                    ivChat.setSelected(!ivChat.isSelected());
                    sendCustomMessage(info.getUserId(),json.getBytes());
                    RoomSetting.updateUserChatState(info.getUserId());
                }else {
                    message.setData(ivChat.isSelected()?0:1);
                    String json = Gsons.getInstance().toJson(message);
                    ivChat.setSelected(!ivChat.isSelected());
                    // In class-wide mode the header chat-lock button mirrors the new icon state,
                    // and allControl's chat flag is inverted.
                    btnDisableMsg.setSelected(ivChat.isSelected());
                    sendGroupMessage(json.getBytes());
                    RoomSetting.allControl.setEnableChat(!RoomSetting.allControl.isEnableChat());
                }
                dialog.dismiss();
            }
        });

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomMessage message = new CustomMessage();
                message.setCmd(13);
                // Data is 1 when the icon is selected, computed before the flip. For a user whose
                // camera is enabled, the icon starts unselected, so 0 is sent.
                message.setData(ivCamera.isSelected()?1:0);

                String json = Gsons.getInstance().toJson(message);
                ivCamera.setSelected(!ivCamera.isSelected());
                if (info!=null){
                    RoomSetting.updateUserCameraState(info.getUserId());
                    sendCustomMessage(info.getUserId(),json.getBytes());
                }else {
                    sendGroupMessage(json.getBytes());
                    RoomSetting.allControl.setEnableCamera(!RoomSetting.allControl.isEnableCamera());
                }
                dialog.dismiss();
            }
        });

        // Mic follows the same pattern as camera with cmd 14: data from the icon before it flips,
        // then a per-user state update or a class-wide flag inversion.
        llMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomMessage message = new CustomMessage();
                message.setCmd(14);
                message.setData(ivMic.isSelected()?1:0);

                String json = Gsons.getInstance().toJson(message);
                ivMic.setSelected(!ivMic.isSelected());
                if (info!=null){
                    sendCustomMessage(info.getUserId(),json.getBytes());
                    RoomSetting.updateUserMicState(info.getUserId());
                }else {
                    sendGroupMessage(json.getBytes());
                    RoomSetting.allControl.setEnableMic(!RoomSetting.allControl.isEnableMic());
                }
                dialog.dismiss();
            }
        });

        llPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomMessage message = new CustomMessage();
                message.setCmd(15);
                message.setData(ivPen.isSelected()?1:0);

                // The icon is flipped before the JSON is built, but the data was already set from
                // the old state, so the payload is the same as in the camera and mic handlers.
                ivPen.setSelected(!ivPen.isSelected());
                String json = Gsons.getInstance().toJson(message);
                if (info!=null){
                    sendCustomMessage(info.getUserId(),json.getBytes());
                    RoomSetting.updateUserPenState(info.getUserId());
                }else {
                    sendGroupMessage(json.getBytes());
                    RoomSetting.allControl.setEnablePen(!RoomSetting.allControl.isEnablePen());
                }
                dialog.dismiss();
            }
        });

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void showRightDialog() {
        // Opening the user list clears the hand-raise red dot and starts on the online tab (filter
        // 1).
        redDot.setVisibility(View.GONE);
        RoomSetting.userFilterType = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_right_user_manage, null);
        FullDialog dialog = new FullDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);

        RecyclerView rvUser = dialog.findViewById(R.id.rv_user);
        online = dialog.findViewById(R.id.tv_online);
        offline = dialog.findViewById(R.id.tv_offline);
        handsUp = dialog.findViewById(R.id.tv_handup);

        View line1 = dialog.findViewById(R.id.line1);
        View line2 = dialog.findViewById(R.id.line2);
        View line3 = dialog.findViewById(R.id.line3);

        LinearLayout llHead = dialog.findViewById(R.id.ll_table_head);

        // Each tab sets its own selection and underline, records userFilterType (1 online, 2
        // offline, 3 hand-raised) and refilters. The offline tab hides the operation column
        // unconditionally.
        online.setSelected(true);
        line1.setSelected(true);
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                online.setSelected(true);
                line1.setSelected(true);
                offline.setSelected(false);
                line2.setSelected(false);
                handsUp.setSelected(false);
                line3.setSelected(false);

                if (RoomSetting.isTeacher&&RoomSetting.courseStart){
                    llHead.setVisibility(View.VISIBLE);
                    userAdapter.setShowOperate(true);
                }else {
                    llHead.setVisibility(View.GONE);
                    userAdapter.setShowOperate(false);
                }
                RoomSetting.userFilterType = 1;

                filterUser();
            }
        });
        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                online.setSelected(false);
                line1.setSelected(false);
                offline.setSelected(true);
                line2.setSelected(true);
                handsUp.setSelected(false);
                line3.setSelected(false);

                llHead.setVisibility(View.GONE);
                userAdapter.setShowOperate(false);
                RoomSetting.userFilterType = 2;

                filterUser();

            }
        });
        handsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                online.setSelected(false);
                line1.setSelected(false);
                offline.setSelected(false);
                line2.setSelected(false);
                handsUp.setSelected(true);
                line3.setSelected(true);

                if (RoomSetting.isTeacher&&RoomSetting.courseStart){
                    llHead.setVisibility(View.VISIBLE);
                    userAdapter.setShowOperate(true);
                }else {
                    llHead.setVisibility(View.GONE);
                    userAdapter.setShowOperate(false);
                }

                RoomSetting.userFilterType = 3;
                filterUser();
            }
        });

        rvUser.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is given RoomSetting.filterUsers itself; filterUser refills that list in
        // place and then notifies the adapter.
        userAdapter = new UserAdapter(this, RoomSetting.filterUsers, new UserAdapter.Callback() {
            @Override
            public void downStudent(String userId) {
                CustomMessage message = new CustomMessage();
                message.setCmd(9);
                message.setData("0");
                String json = Gsons.getInstance().toJson(message);
                // Taking a user down also removes their tile locally; inviting and accepting both
                // send cmd 9 with "1" and change nothing locally.
                sendCustomMessage(userId, json.getBytes());
                removeUserFromList(userId);
            }

            @Override
            public void inviteUp(String userId) {
                CustomMessage message = new CustomMessage();
                message.setCmd(9);
                message.setData("1");
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId, json.getBytes());
            }

            @Override
            public void acceptUp(String userId) {
                CustomMessage message = new CustomMessage();
                message.setCmd(9);
                message.setData("1");
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId, json.getBytes());
            }

            @Override
            public void cameraControl(String userId, boolean open) {
                CustomMessage message = new CustomMessage();
                message.setCmd(13);
                // Device and pen controls send "1" to open and "0" to close, as strings rather
                // than numbers.
                message.setData(open?"1":"0");
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId, json.getBytes());
            }

            @Override
            public void micControl(String userId, boolean open) {
                CustomMessage message = new CustomMessage();
                message.setCmd(14);
                message.setData(open?"1":"0");
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId, json.getBytes());
            }

            @Override
            public void penControl(String userId,boolean open) {
                CustomMessage message = new CustomMessage();
                message.setCmd(15);
                message.setData(open?"1":"0");
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId, json.getBytes());
            }

            @Override
            public void chatControl(String userId, boolean disable) {
                CustomMessage message = new CustomMessage();
                message.setCmd(12);
                // For chat, true means disable and sends "1".
                message.setData(disable?"1":"0");
                String json = Gsons.getInstance().toJson(message);
                sendCustomMessage(userId, json.getBytes());
            }

            @Override
            public void tipNotConnect() {
                showToast("学生未上台，无法进行摄像头和麦克风的控制");
            }


        });
        rvUser.setAdapter(userAdapter);

        // The hand-raise tab and the operation column exist only for a teacher after the course
        // has started.
        if (RoomSetting.courseStart && RoomSetting.isTeacher){
            handsUp.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            llHead.setVisibility(View.VISIBLE);
            userAdapter.setShowOperate(true);
        }else {
            handsUp.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llHead.setVisibility(View.GONE);
            userAdapter.setShowOperate(false);
        }
        // Fills the list and the tab counts before the dialog is shown; filterUser needs the text
        // views assigned just above.
        filterUser();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Docked to the right edge, 320 dp wide and full height.
        params.gravity = Gravity.RIGHT;
        params.width = AllUtils.dp2px(this, 320);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_filter);
        dialog.show();
    }

    @Override
    public void showUsers(List<CourseUser> users) {
        //显示用户列表
        RoomSetting.users.clear();
        // The list is replaced in place, so other holders of RoomSetting.users keep seeing the
        // current contents.
        RoomSetting.users.addAll(users);
        // The auto-connect option is offered only for fewer than 20 users: 19 shows it, 20 does
        // not.
        if (RoomSetting.users.size()<20){
            RoomSetting.showAutoConnect = true;
        }else {
            RoomSetting.showAutoConnect = false;
        }
        // The checkbox is only ever made visible here, never hidden, and only before the course
        // starts.
        if (!RoomSetting.courseStart&&RoomSetting.showAutoConnect){
            cbAutoLink.setVisibility(View.VISIBLE);
        }
    }

    private void filterUser(){
        // Rebuilt in place from RoomSetting.users on each call, so the adapter sharing the list
        // sees the new contents after the notify at the end.
        RoomSetting.filterUsers.clear();
        switch (RoomSetting.userFilterType){
            case 1:
                for (int i = 0; i < RoomSetting.users.size(); i++) {
                    // Membership is checked with the string form of getIdUser. The online and
                    // offline counts always add up to the user count: 10 users with 4 online shows
                    // 4 online and 6 offline.
                    if (RoomSetting.onlineUser.contains(""+RoomSetting.users.get(i).getIdUser())){
                        RoomSetting.filterUsers.add(RoomSetting.users.get(i));
                    }
                }
                online.setText(String.format(getString(R.string.online_count), RoomSetting.filterUsers.size()));
                offline.setText(String.format(getString(R.string.offline_count), RoomSetting.users.size() - RoomSetting.filterUsers.size()));
                break;
            case 2:
                for (int i = 0; i < RoomSetting.users.size(); i++) {
                    if (!RoomSetting.onlineUser.contains(""+RoomSetting.users.get(i).getIdUser())){
                        RoomSetting.filterUsers.add(RoomSetting.users.get(i));
                    }
                }
                online.setText(String.format(getString(R.string.online_count), RoomSetting.users.size() - RoomSetting.filterUsers.size()));
                offline.setText(String.format(getString(R.string.offline_count), RoomSetting.filterUsers.size()));
                break;
            // The hand-raise filter leaves the online and offline labels as they were.
            case 3:
                for (int i = 0; i < RoomSetting.users.size(); i++) {
                    if (RoomSetting.handupUser.contains(""+RoomSetting.users.get(i).getIdUser())){
                        RoomSetting.filterUsers.add(RoomSetting.users.get(i));
                    }
                }
                break;
        }

        // The hand-raise count is the size of handupUser, including ids not matched in
        // RoomSetting.users.
        handsUp.setText(String.format(getString(R.string.handsup_count), RoomSetting.handupUser.size()));
        if (userAdapter!=null)
            userAdapter.notifyDataSetChanged();
    }

    private void showSettingDialog(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_right_setting, null);
        FullDialog dialog = new FullDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        SwitchButton sbCamera = dialog.findViewById(R.id.sb_camera);
        // The camera switch toggles through openCloseCamera whatever the new checked value is. The
        // initial state is applied afterwards with setCheckedNoEvent.
        sbCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                openCloseCamera();
            }
        });

        if (RoomSetting.enableCamera){
            sbCamera.setCheckedNoEvent(true);
        }else {
            sbCamera.setCheckedNoEvent(false);
        }

        SwitchButton sbBeauty = dialog.findViewById(R.id.sb_beauty);
        sbBeauty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Beauty style 1 is set in both directions; switching on uses level 6 for
                // smoothing, whiteness and ruddiness, and switching off sets all three to 0.
                TXBeautyManager beautyManager = mTrtcCloud.getBeautyManager();
                beautyManager.setBeautyStyle(1);
                if(b) {
                    // 开启美颜
                    beautyManager.setBeautyLevel(6);
                    beautyManager.setWhitenessLevel(6);
                    beautyManager.setRuddyLevel(6);
                    RoomSetting.beauty = true;
                } else {
                    // 关闭美颜
                    beautyManager.setBeautyLevel(0);
                    beautyManager.setWhitenessLevel(0);
                    beautyManager.setRuddyLevel(0);
                    RoomSetting.beauty = false;
                }
            }
        });

        if (RoomSetting.beauty){
            sbBeauty.setCheckedNoEvent(true);
        }else {
            sbBeauty.setCheckedNoEvent(false);
        }

        RadioGroup cameraGroup = dialog.findViewById(R.id.rb_group_camera);
        RadioButton cbFront = dialog.findViewById(R.id.cb_front);
        RadioButton cbBack = dialog.findViewById(R.id.cb_back);
        // The initial radio check is made before the listener is attached, so opening the dialog
        // does not switch the camera.
        if (RoomSetting.frontCamera){
            cbFront.setChecked(true);
        }else {
            cbBack.setChecked(true);
        }

        cameraGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.cb_back:
                        // A switch happens only when the chosen side differs from
                        // RoomSetting.frontCamera, so re-selecting the current side is harmless.
                        if (RoomSetting.frontCamera){
                            frontBackCamera();
                        }
                        break;
                    case R.id.cb_front:
                        if (RoomSetting.frontCamera==false){
                            frontBackCamera();
                        }
                        break;
                }
            }
        });

        SwitchButton sbMic = dialog.findViewById(R.id.sb_mic);
        sbMic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                openCloseMic();
            }
        });

        if (RoomSetting.enableMic){
            sbMic.setCheckedNoEvent(true);
        }else {
            sbMic.setCheckedNoEvent(false);
        }

        // The same order is used here: the initial check first, then the listener, so opening the
        // dialog does not move the list.
        RadioGroup rgLoaction = dialog.findViewById(R.id.rg_location);
        RadioButton cbLeft = dialog.findViewById(R.id.cb_left);
        RadioButton cbRight = dialog.findViewById(R.id.cb_right);
        if (RoomSetting.location_video_list_left){
            cbLeft.setChecked(true);
        }else {
            cbRight.setChecked(true);
        }
        rgLoaction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.cb_left:
                        if (RoomSetting.location_video_list_left==false){
                            // The list is removed from its old scroll view before it is added to
                            // the new one, because an Android view can have only one parent and
                            // addView throws otherwise.
                            scrollViewRight.removeView(rvVideoList);
                            scrollViewLeft.addView(rvVideoList);
                            // Before the course starts, both side panels keep their visibility;
                            // only the list's position and the flag change.
                            if (RoomSetting.courseStart){
                                scrollViewRight.setVisibility(View.GONE);
                                scrollViewLeft.setVisibility(View.VISIBLE);
                            }
                            RoomSetting.location_video_list_left = true;
                        }

                        break;
                    case R.id.cb_right:
                        if (RoomSetting.location_video_list_left){
                            scrollViewLeft.removeView(rvVideoList);
                            scrollViewRight.addView(rvVideoList);
                            if (RoomSetting.courseStart){
                                scrollViewLeft.setVisibility(View.GONE);
                                scrollViewRight.setVisibility(View.VISIBLE);
                            }
                            RoomSetting.location_video_list_left = false;
                        }
                        break;
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = AllUtils.dp2px(this, 320);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_filter);
        dialog.show();
    }

    private void compressFile(String url) {
        // Compression runs on the io scheduler and the result is delivered on the main thread,
        // where the board and presenter are used. A failure is printed and shown in a toast.
        new Compressor(this)
                .compressToFileAsFlowable(new File(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // Uses isSetBackImg as it is when compression finishes. A local background
                        // is set directly on the board; otherwise the file is uploaded with a
                        // fixed prefix argument, and uploadSuc applies the result.
                        if (isSetBackImg) {
                            mBoard.setBackgroundImage(file.getPath(), 0);
                        } else {
                            uPresenter.uploadImg("CMK12_", file.getPath(), false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        postToast("压缩图片失败: " + throwable.getMessage());
                    }
                });
    }

    private boolean checkPermission() {
        // Both camera and storage must be granted for the picker to open directly.
        boolean hasCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean hasWeite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return hasCamera && hasWeite;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissions() {
        // Calls the platform requestPermissions with REQUEST_PERMISSION_CODE, which
        // onRequestPermissionsResult answers by opening the picker or showing a toast.
        this.requestPermissions(
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                REQUEST_PERMISSION_CODE);
    }

    private void choosePhoto() {
        // 跳转到图片选择器
        Intent intent = new Intent();
        // Opens the image selector in single-pick mode with at most one image, under request code
        // 100.
        intent.setClass(this, MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 100);
    }

    private void handleReceiveMessage(String msg,String uid){
        // Any exception while handling, such as malformed JSON, null data or non-numeric data, is
        // logged and the message is dropped.
        try {
            // Parsed with fastjson here, while outgoing messages are built with Gsons.
            CustomMessage message = JSON.parseObject(msg,CustomMessage.class);
            // cmd 1 appends a chat line and scrolls to it.
            if (message.getCmd()==1){
                String dataJson = Gsons.getInstance().toJson(message.getData());
                MsgBean msgBean = Gsons.getInstance().fromJson(dataJson, MsgBean.class);
                messages.add(msgBean);
                msgAdapter.notifyDataSetChanged();
                rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
            }else if (message.getCmd()==9){
                // Data is read through toString and parsed as an integer, so both the string "1"
                // and the number 1 give 1.
                int op = Integer.parseInt(message.getData().toString());
                if (op == 1){
                    // For data 1, a user for whom checkUserState is true gets up-state 3. Anyone
                    // else is added to handupUser with up-state 2 and lights the red dot on the
                    // users button.
                    if (RoomSetting.checkUserState(uid)){

                        RoomSetting.setUpState(uid,3);

                    }else {
                        // handupUser is a list, so a repeated hand-raise from the same user adds
                        // another entry.
                        redDot.setVisibility(View.VISIBLE);
                        RoomSetting.handupUser.add(uid);
                        RoomSetting.getUserState(uid);
                        RoomSetting.setUpState(uid,2);
                    }
                }else {
                    // Any other value clears the hand-raise, sets up-state 0 and removes the tile.
                    // If that user was on the big screen, the local user broadcasts cmd 11 with
                    // its own id and takes the big screen back.
                    RoomSetting.handupUser.remove(uid);
                    RoomSetting.setUpState(uid,0);
                    removeUserFromList(uid);
                    //下台
                    if (RoomSetting.bigScreenId.equals(uid)){
                        CustomMessage anchorMessage = new CustomMessage();
                        anchorMessage.setCmd(11);
                        anchorMessage.setData(mUserID);
                        sendGroupMessage(Gsons.getInstance().toJson(anchorMessage).getBytes());
                        switchUserToBigScreen(mUserID);
                    }


                }
            }else if (message.getCmd()==12){
                // cmd 12 sets RoomSetting.disableChat for data 1 and clears it otherwise; the
                // chat-lock button mirrors it.
                int op = Integer.parseInt(message.getData().toString());
                RoomSetting.disableChat = op==1?true:false;
                btnDisableMsg.setSelected(RoomSetting.disableChat);
            }else if (message.getCmd()==10){
                // cmd 10 data 1 broadcasts cmd 11 naming the sender and moves them onto the big
                // screen; any other value shows a refusal toast.
                int op = Integer.parseInt(message.getData().toString());
                if (op==1){
                    CustomMessage anchorMessage = new CustomMessage();
                    anchorMessage.setCmd(11);
                    anchorMessage.setData(uid);
                    sendGroupMessage(Gsons.getInstance().toJson(anchorMessage).getBytes());
                    //更新本地用户信息
                    switchUserToBigScreen(uid);
                }else {
                    showToast("学生已拒绝成为主播");
                }
            }else if (message.getCmd()==17) {
                //学生进入课堂
                //更改用户列表数据
                List<String> userIds = new ArrayList<>();
                // cmd 17 is handled exactly like a member join for the sender, including the cmd
                // 16 status reply when the course has started.
                userIds.add(uid);
                onTICMemberJoin(userIds);
            }else if (message.getCmd()==18){
                // cmd 18 only marks the sender as online, without a duplicate entry. Commands
                // other than 1, 9, 10, 12, 17 and 18 are ignored.
                if (!RoomSetting.onlineUser.contains(uid)){
                    RoomSetting.onlineUser.add(uid);
                }
            }
        }catch (Exception e){
            // The message is dropped after logging; no state has been rolled back for a partly
            // handled command.
            Log.e("MMM", "处理消息异常: "+e.getMessage());
        }

    }

    /**
     * When uid is not already the anchor, the old anchor's big view is stopped and they get a
     * small tile, the new anchor's tile is hidden, and the new anchor is started in the big view,
     * which updates bigScreenId. When uid is already the anchor, only the window check below runs.
     */
    private void switchUserToBigScreen(String uid) {
        //关闭原主播视频
        if (!RoomSetting.bigScreenId.equals(uid)){
            if (RoomSetting.bigScreenId.equals(mUserID)){
                startLocalVideo(false,mUserID);
            }else {
                startRemoteVideo(false, RoomSetting.bigScreenId);
            }
            //原主播变成小屏
            startSmallVideo(true,RoomSetting.bigScreenId);
            //新主播关闭小屏
            startSmallVideo(false,uid);

            // The local user is shown with the camera preview and anyone else with their remote
            // stream.
            if (uid.equals(mUserID)){
                startLocalVideo(true,uid);
            }else {
                startRemoteVideo(true, uid);
            }
        }
        // In the whiteboard window, switching to video mode runs switchCameraAndWhiteBoard, which
        // also broadcasts cmd 8 when the course has started.
        if (RoomSetting.currentWindow == 2){
            RoomSetting.currentWindow = 1;
            switchCameraAndWhiteBoard();
        }

    }

    private void removeUserFromList(String uid){
        // Removes only the first tile with a matching id, then refreshes the whole adapter; an
        // unknown id changes nothing.
        for (int i = 0; i < mVideoViewList.size(); i++) {
            if (mVideoViewList.get(i).getUserId().equals(uid)) {
                mVideoViewList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
