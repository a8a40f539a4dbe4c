/*
 * Drives a screen that shows the local camera preview, captures audio, and lets the user switch
 * cameras, toggle video or audio, or leave. onCreate inflates and binds the layout, reads user id,
 * signature and room id from the Intent, takes the board and TRTCCloud objects from mTicManager,
 * and then starts the front-camera preview and audio. The media helpers initTrtc, startLocalVideo,
 * enableAudioCapture and unInitTrtc each do nothing when mTrtcCloud is null. Three boolean fields
 * carry the user's choices between clicks. Leaving through finish() quits the classroom and stops
 * capture in onStop, and onDestroy detaches the listeners.
 */
package com.sollalia.teacher.tic.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.weight.ShapeSizeColorView;
import com.lanlador.base.utils.AllUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

public class WaitClassActivity extends TicBaseActvity implements TICManager.TICMessageListener, TICManager.TICEventListener{
    @Bind(R.id.self_video_view)
    TXCloudVideoView selfVideoView;
    @Bind(R.id.board_view_container)
    FrameLayout boardViewContainer;
    @Bind(R.id.tv_double_room_back_button)
    ImageView tvDoubleRoomBackButton;
    @Bind(R.id.tv_room_id)
    TextView tvRoomId;
    @Bind(R.id.tv_live_time)
    TextView tvLiveTime;
    @Bind(R.id.btn_users)
    ImageView btnUsers;
    @Bind(R.id.btn_switch_whiteboard)
    ImageView btnSwitchWhiteboard;
    @Bind(R.id.btn_switch_camera)
    ImageView btnSwitchCamera;
    @Bind(R.id.tv_log)
    TextView tvLog;
    @Bind(R.id.btn_undo)
    ImageView btnUndo;
    @Bind(R.id.btn_mark)
    ShapeSizeColorView btnMark;
    @Bind(R.id.btn_edit)
    ImageView btnEdit;
    @Bind(R.id.ll_whiteboard_operate)
    LinearLayout llWhiteboardOperate;
    @Bind(R.id.btn_switch_video)
    ImageView btnSwitchVideo;
    @Bind(R.id.btn_switch_audio)
    ImageView btnSwitchAudio;
    @Bind(R.id.ll_camera_operate)
    LinearLayout llCameraOperate;
    @Bind(R.id.btn_img)
    ImageView btnImg;
    @Bind(R.id.btn_pen)
    ImageView btnPen;
    @Bind(R.id.btn_shape)
    ImageView btnShape;
    @Bind(R.id.btn_text)
    ImageView btnText;
    @Bind(R.id.btn_eraser)
    ImageView btnEraser;
    @Bind(R.id.btn_mouse)
    ImageView btnMouse;
    @Bind(R.id.ll_draw_tool)
    LinearLayout llDrawTool;
    @Bind(R.id.btn_react_empty)
    ImageView btnReactEmpty;
    @Bind(R.id.btn_circle_empty)
    ImageView btnCircleEmpty;
    @Bind(R.id.btn_react)
    ImageView btnReact;
    @Bind(R.id.btn_circle)
    ImageView btnCircle;
    @Bind(R.id.ll_graph_shapes)
    LinearLayout llGraphShapes;
    @Bind(R.id.btn_curve)
    ImageView btnCurve;
    @Bind(R.id.btn_line)
    ImageView btnLine;
    @Bind(R.id.ll_line_shape)
    LinearLayout llLineShape;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.sk_size)
    SeekBar skSize;
    @Bind(R.id.ll_size)
    LinearLayout llSize;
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
    @Bind(R.id.ll_color_tool)
    LinearLayout llColorTool;
    @Bind(R.id.btn_switch)
    ImageView btnSwitch;
    @Bind(R.id.btn_send)
    ImageView btnSend;
    @Bind(R.id.btn_msg_disable)
    ImageView btnMsgDisable;
    @Bind(R.id.ll_message_input)
    LinearLayout llMessageInput;
    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.cb_auto_link)
    CheckBox cbAutoLink;
    @Bind(R.id.btn_previous)
    ImageView btnPrevious;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Bind(R.id.btn_next)
    ImageView btnNext;
    @Bind(R.id.btn_add_board)
    ImageView btnAddBoard;
    @Bind(R.id.btn_full_screen)
    ImageView btnFullScreen;
    @Bind(R.id.btn_shot_screen)
    ImageView btnShotScreen;
    @Bind(R.id.ll_whiteboard_tool)
    LinearLayout llWhiteboardTool;
    /**
     * Taken from mTicManager in onCreate. removeBoardView is the only method that reads it.
     */
    private TEduBoardController mBoard;
    /**
     * Stays null when mTicManager returns no TRTCCloud. Every helper checks it first, so a null
     * value turns all camera and audio controls into no-ops without an error.
     */
    TRTCCloud mTrtcCloud;
    /**
     * Passed to startLocalPreview and flipped on every camera switch, so turning video back on
     * reopens whichever camera was last chosen.
     */
    private boolean mEnableFrontCamera = true;
    /**
     * After each toggle these two flags hold the inverse of the selected state of btnSwitchVideo
     * and btnSwitchAudio.
     */
    private boolean mEnableCamera = true;
    private boolean mEnableAudio = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_class);
        // ButterKnife binding must follow setContentView, because the views are looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);
        AllUtils.keepScreenLongLight(this, true);
        // With ADJUST_PAN the window shifts so the focused input stays visible when the keyboard
        // opens, instead of resizing the video and board layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // If an extra is missing, the two strings become null and the room id becomes 0.
        mUserID = getIntent().getStringExtra("USER_ID");
        mUserSig = getIntent().getStringExtra("USER_SIG");
        mRoomId = getIntent().getIntExtra("USER_ROOM",0);
        mBoard = mTicManager.getBoardController();
        initTrtc();
    }
    /**
     * Starts the front camera because mEnableFrontCamera begins true. If getTRTCClound returns
     * null, neither preview nor audio starts and the video view is never given the user id.
     */
    private void initTrtc() {
        mTrtcCloud = mTicManager.getTRTCClound();
        if (mTrtcCloud != null) {
            //设置渲染View
            selfVideoView.setUserId(mUserID);

            //默认打开前置摄像头
            startLocalVideo(true);

            //默认打开音频
            enableAudioCapture(true);
        }
    }
    /**
     * Stops the preview directly rather than through startLocalVideo(false), so the video view's
     * visibility and user id are left as they were.
     */
    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            //停止本地视频采集预览
            mTrtcCloud.stopLocalPreview();

            //关闭音频采集
            enableAudioCapture(false);
        }
    }

    /**
     * Sets the user id and makes the view visible on both branches. As a result, turning video off
     * stops the frames but leaves the view on screen.
     */
    private void startLocalVideo(boolean enable) {
        if (mTrtcCloud != null) {
            selfVideoView.setUserId(mUserID);
            selfVideoView.setVisibility(View.VISIBLE);

            if (enable) {
                //开启本地视频的预览
                mTrtcCloud.startLocalPreview(mEnableFrontCamera, selfVideoView);
            } else {
                //停止本地视频的预览
                mTrtcCloud.stopLocalPreview();
            }
        }
    }
    /**
     * Start and stop go through the same null check, so enabling and disabling are both skipped
     * together when there is no TRTCCloud.
     */
    private void enableAudioCapture(boolean enable) {
        if (mTrtcCloud != null) {
            if (enable) {
                //开启本地音频的采集和上行
                mTrtcCloud.startLocalAudio();
            } else {
                //关闭本地音频的采集和上行
                mTrtcCloud.stopLocalAudio();
            }
        }
    }
    private void removeBoardView() {
        if (mBoard != null) {
            mBoard.getBoardRenderView();
        }
    }

    @Override
    protected void onStop() {
        // isFinishing() separates leaving the screen from moving to the background. Only when
        // finishing is the classroom quit and capture stopped, so an activity that is merely
        // stopped keeps its preview and audio running.
        if (isFinishing()) {
            //退出课堂
            mTicManager.quitClassroom(false, null);

            //停止本地音视频采集
            unInitTrtc();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // When the activity is finishing, onDestroy runs after onStop, so capture has already been
        // stopped by the time the listeners are removed.
        removeBoardView();
        mTicManager.removeIMMessageListener(this);
        mTicManager.removeEventListener(this);
        // Passes false to the same utility that onCreate called with true, undoing that setting
        // before the activity goes away.
        AllUtils.keepScreenLongLight(this,false);
        super.onDestroy();
    }

    //TIC监听实现
    @Override
    public void onTICSendOfflineRecordInfo(int code, String desc) {

    }

    @Override
    public void onTICMemberJoin(List<String> userList) {

    }

    @Override
    public void onTICMemberQuit(List<String> userList) {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    @Override
    public void onTICUserVideoAvailable(String userID, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserSubStreamAvailable(String userID, boolean available) {

    }

    @Override
    public void onTICUserAudioAvailable(String userID, boolean available) {

    }

    @Override
    public void onTICClassroomDestroy() {

    }



    @Override
    public void onTICRecvTextMessage(String fromId, String message) {

    }

    @Override
    public void onTICRecvCustomMessage(String fromId, byte[] message) {

    }

    @Override
    public void onTICRecvGroupTextMessage(String fromId, String message) {

    }

    @Override
    public void onTICRecvGroupCustomMessage(String fromId, byte[] message) {

    }

    @Override
    public void onTICRecvMessage(TIMMessage timMessage) {

    }

    /**
     * One dispatcher for every bound view, reached through the binder's listeners; the ids listed
     * here must match the ones the binder registers. Only four ids lead to any action: back,
     * camera switch, video toggle and audio toggle. Every other case just breaks.
     */
    @OnClick({R.id.self_video_view,R.id.tv_double_room_back_button, R.id.board_view_container,
            R.id.tv_room_id, R.id.tv_live_time, R.id.btn_users, R.id.btn_switch_whiteboard,
            R.id.btn_switch_camera, R.id.tv_log, R.id.btn_undo, R.id.btn_mark,
            R.id.btn_edit, R.id.ll_whiteboard_operate, R.id.btn_switch_video, R.id.btn_switch_audio,
            R.id.ll_camera_operate, R.id.btn_img, R.id.btn_pen, R.id.btn_shape, R.id.btn_text,
            R.id.btn_eraser, R.id.btn_mouse, R.id.ll_draw_tool, R.id.btn_react_empty,
            R.id.btn_circle_empty, R.id.btn_react, R.id.btn_circle, R.id.ll_graph_shapes,
            R.id.btn_curve, R.id.btn_line, R.id.ll_line_shape, R.id.tv_size, R.id.sk_size,
            R.id.ll_size, R.id.btn_color1, R.id.btn_color2, R.id.btn_color3, R.id.btn_color4,
            R.id.btn_color5, R.id.btn_color6, R.id.btn_color7, R.id.btn_color8, R.id.btn_color9,
            R.id.btn_color10, R.id.btn_color11, R.id.btn_color12, R.id.ll_color_tool,
            R.id.btn_switch, R.id.btn_send, R.id.btn_msg_disable, R.id.ll_message_input,
            R.id.btn_start, R.id.cb_auto_link, R.id.btn_previous, R.id.tv_page, R.id.btn_next,
            R.id.btn_add_board, R.id.btn_full_screen, R.id.btn_shot_screen, R.id.ll_whiteboard_tool})
    public void onViewClicked(View view) {
        // The view's id selects the case. An id with no case would fall through the switch without
        // any effect.
        switch (view.getId()) {
            case R.id.tv_double_room_back_button:
                // finish() leads to onStop with isFinishing() true, where the classroom is quit
                // and local capture is stopped.
                finish();
                break;
            case R.id.board_view_container:
                break;
            case R.id.tv_room_id:
                break;
            case R.id.tv_live_time:
                break;
            case R.id.btn_users:
                break;
            case R.id.btn_switch_whiteboard:
                break;
            case R.id.btn_switch_camera:
                // Without a TRTCCloud the flag is not flipped either, which keeps it matched to
                // the camera actually in use.
                if (mTrtcCloud != null) {
                    mTrtcCloud.switchCamera();
                    // Starting from the front camera (true), one tap makes the flag false, so
                    // turning video off and on again calls startLocalPreview(false, ...) and opens
                    // the rear camera.
                    mEnableFrontCamera = !mEnableFrontCamera;
                }
                break;
            case R.id.tv_log:
                break;
            case R.id.btn_undo:
                break;
            case R.id.btn_mark:
                break;
            case R.id.btn_edit:
                break;
            case R.id.ll_whiteboard_operate:
                break;
            case R.id.btn_switch_video:
                // A selected button means video is off. On the first tap the button is unselected,
                // so mEnableCamera becomes false, the button becomes selected, and
                // startLocalVideo(false) stops the preview. The next tap reverses both and
                // restarts the preview with the camera recorded in mEnableFrontCamera.
                if (btnSwitchVideo.isSelected()) {
                    mEnableCamera = true;
                    btnSwitchVideo.setSelected(false);
                } else {
                    mEnableCamera = false;
                    btnSwitchVideo.setSelected(true);
                }
                // The selected state changes even when mTrtcCloud is null, and in that case
                // startLocalVideo does nothing.
                startLocalVideo(mEnableCamera);
                break;
            case R.id.btn_switch_audio:
                // Follows the same pattern as the video toggle: the first tap selects the button
                // and stops local audio, and the second tap clears the selection and starts it
                // again.
                if (btnSwitchAudio.isSelected()) {
                    mEnableAudio = true;
                    btnSwitchAudio.setSelected(false);
                } else {
                    mEnableAudio = false;
                    btnSwitchAudio.setSelected(true);
                }
                enableAudioCapture(mEnableAudio);

                break;
            case R.id.ll_camera_operate:
                break;
            case R.id.btn_img:
                break;
            case R.id.btn_pen:
                break;
            case R.id.btn_shape:
                break;
            case R.id.btn_text:
                break;
            case R.id.btn_eraser:
                break;
            case R.id.btn_mouse:
                break;
            case R.id.ll_draw_tool:
                break;
            case R.id.btn_react_empty:
                break;
            case R.id.btn_circle_empty:
                break;
            case R.id.btn_react:
                break;
            case R.id.btn_circle:
                break;
            case R.id.ll_graph_shapes:
                break;
            case R.id.btn_curve:
                break;
            case R.id.btn_line:
                break;
            case R.id.ll_line_shape:
                break;
            case R.id.tv_size:
                break;
            case R.id.sk_size:
                break;
            case R.id.ll_size:
                break;
            case R.id.btn_color1:
                break;
            case R.id.btn_color2:
                break;
            case R.id.btn_color3:
                break;
            case R.id.btn_color4:
                break;
            case R.id.btn_color5:
                break;
            case R.id.btn_color6:
                break;
            case R.id.btn_color7:
                break;
            case R.id.btn_color8:
                break;
            case R.id.btn_color9:
                break;
            case R.id.btn_color10:
                break;
            case R.id.btn_color11:
                break;
            case R.id.btn_color12:
                break;
            case R.id.ll_color_tool:
                break;
            case R.id.btn_switch:
                break;
            case R.id.btn_send:
                break;
            case R.id.btn_msg_disable:
                break;
            case R.id.ll_message_input:
                break;
            case R.id.btn_start:
                break;
            case R.id.cb_auto_link:
                break;
            case R.id.btn_previous:
                break;
            case R.id.tv_page:
                break;
            case R.id.btn_next:
                break;
            case R.id.btn_add_board:
                break;
            case R.id.btn_full_screen:
                break;
            case R.id.btn_shot_screen:
                break;
            case R.id.ll_whiteboard_tool:
                break;
            // This case comes last, but switch order has no effect, because each id matches
            // exactly one case.
            case R.id.self_video_view:
                break;
        }
    }



}
