/*
 * Lists live courses and lets a tap on one open a whiteboard classroom. init creates three
 * presenters and requests the course list, plus the teacher's info when GlobalField.IS_TEACHER is
 * set. The presenter answers through showCourses, showError or showNetFailed, which set the
 * loading state. A course tap fills the shared RoomSetting; if the course has no url, the room is
 * first registered through UpdateRoomPresenter, whose updateSuc carries the flow on. Permission
 * checks then lead to enterRoom, which logs in to TICManager, creates the classroom and starts
 * TICClassMainActivity.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.MyCourseNewAdapter;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.base.StateViewFragment;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.sollalia.teacher.bean.TeacherInfo;
import com.sollalia.teacher.mvp.live.MyCourseLiveContract;
import com.sollalia.teacher.mvp.live.MyCourseLivePresenter;
import com.sollalia.teacher.mvp.teacher.TeacherContract;
import com.sollalia.teacher.mvp.teacher.TeacherPresenter;
import com.sollalia.teacher.mvp.updateroom.UpdateRoomContract;
import com.sollalia.teacher.mvp.updateroom.UpdateRoomPresenter;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.utils.PermissionsUtils;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.lanlador.base.model.ProfileManager;
import com.lanlador.base.model.UserModel;
import com.tencent.liteav.liveroom.LiveConst;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.ui.audience.TCAudienceActivity;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeFragment extends StateViewFragment implements MyCourseLiveContract.IMyCourseLiveView,
        UpdateRoomContract.IView, TeacherContract.ITeacherView {

    @Bind(R.id.rv_live_courses)
    RecyclerView mRecyclerView;
    /**
     * myPresenter loads courses, rPresenter registers a room for a course with no url, and
     * tPresenter fetches teacher info whose real name ends up in the "nickname" cache.
     */
    private MyCourseLivePresenter myPresenter;
    private MyCourseNewAdapter mAdapter;
    private UpdateRoomPresenter rPresenter;
    private TeacherPresenter tPresenter;

    private String idRoom = "";
    private String courseId = "";
    /**
     * lists is the same list object handed to mAdapter, so showCourses changes its contents in
     * place rather than replacing it.
     */
    private List<MyLiveCourse> lists = new ArrayList<>();
    private String pushUrl;
    /**
     * filterName stays empty in this class, so retry repeats the unfiltered query that init makes.
     */
    private String filterName = "";

    private TICManager mTicManager;
    private Boolean isWhiteBoard = false;

    private final static int PERMISSION_REQUEST_CODE = 10;

    private static final int SDK_APP_ID = 0;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * checkPermission and requestPermissions both use this full list of nine, so a device lacking
     * any one of them goes through the request step before entering a room.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
    };

    @Override
    protected View getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void retry() {
        // This resets to LOADING as init does. showCourses, showError or showNetFailed replaces it
        // later.
        refreshState(LOADING, "");
        myPresenter.getCourses(filterName);
    }

    @Override
    protected void initStateView() {
        // Both retry buttons call retry, which reloads the courses; the builder takes the view
        // from getRecyclerView, so mRecyclerView must already be bound.
        loadingController = new LoadingController.Builder(getContext(), getRecyclerView())
                .setErrorMessage(getString(R.string.load_fail))
                .setErrorImageResoruce(R.mipmap.load_failed)
                .setEmptyViewImageResource(R.mipmap.no_data2)
                .setEmptyMessage(getString(R.string.none_lives))
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        retry();
                    }
                })
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        retry();
                    }
                })
                .build();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_course_home;
    }

    @Override
    protected void init() {
        myPresenter = new MyCourseLivePresenter(this);
        rPresenter = new UpdateRoomPresenter(this);
        tPresenter = new TeacherPresenter(this);
        // Only teachers request their profile; otherwise showInfo never runs and the "nickname"
        // entry is not updated here.
        if (GlobalField.IS_TEACHER) {
            tPresenter.getInfo();
        }
        // LOADING stays until the presenter replies through showCourses, showError or
        // showNetFailed.
        refreshState(LOADING, "");
        myPresenter.getCourses("");
        // Of the adapter's three callbacks only toTicLive acts.
        mAdapter = new MyCourseNewAdapter(getContext(), lists, new MyCourseNewAdapter.Callback() {
            @Override
            public void toLive(String url, String roomPrefix, String roomName) {
            }

            @Override
            public void toWhiteBoardLive(String url, String roomPrefix, String roomName) {
            }

            @Override
            public void toTicLive(String url, String roomPrefix, String roomName, String courseId) {
                RoomSetting.reset();
                RoomSetting.roomName = roomName;
                // The room id joins the prefix and the "id" cache entry as text, e.g. prefix "20"
                // and id "7" give "207", later parsed to the int 207; both must be digits and the
                // result must fit in an int.
                RoomSetting.roomId = roomPrefix + getCache("id");
                RoomSetting.courseId = courseId;
                // An empty or null url sends the course, prefix and new room id to
                // UpdateRoomPresenter first, and updateSuc carries on from there; otherwise the
                // permission check runs at once.
                if (TextUtils.isEmpty(url)) {
                    rPresenter.update(courseId, roomPrefix, roomPrefix + getCache("id"));
                } else {
                    // With all permissions already held the room opens immediately; otherwise the
                    // request goes through PermissionsUtils and permissionsResult completes it.
                    if (checkPermission()) {
                        enterRoom(Integer.parseInt(RoomSetting.roomId));
                    } else {
                        requestPermissions();
                    }

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

    }

    private void requestPermissions() {
        PermissionsUtils.getInstance().chekPermissions(this, PERMISSIONS, permissionsResult);
    }

    private boolean checkPermission() {
        return PermissionsUtils.getInstance().checkPermission(getActivity(), PERMISSIONS);
    }

    /**
     * This callback is shared by every request from this fragment; on a grant it reads
     * RoomSetting.roomId at that moment, so it opens whichever room the most recent tap stored.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            enterRoom(Integer.parseInt(RoomSetting.roomId));
        }

        @Override
        public void forbitPermissons() {
            showToast(getString(R.string.perssion_fail));
        }
    };

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showCourses(List<MyLiveCourse> list) {
        // NORMAL is set first, then replaced by EMPTY when the list is empty.
        refreshState(NORMAL, "");
        // Clearing and refilling keeps the adapter's list reference valid; notifyDataSetChanged
        // then redraws the list whether the new one is empty or not.
        lists.clear();
        lists.addAll(list);
        if (lists.size() == 0) {
            refreshState(EMPTY, "");
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String message) {
        // ERROR and NETWORK_ERROR show the presenter's message, and both states offer the retry
        // buttons built in initStateView.
        refreshState(ERROR, message);
    }

    @Override
    public void showNetFailed(String message) {
        refreshState(NETWORK_ERROR, message);
    }

    @OnClick({R.id.tv_title, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // btn_search opens CourseSearchActivity; clicks arrive through
                // CourseHomeFragment$$ViewBinder.
                openActivity(CourseSearchActivity.class);
                break;
            case R.id.tv_title:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed with the host activity to PermissionsUtils, the singleton that
        // received permissionsResult in requestPermissions.
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    private void toStartLive() {
        LiveConst.ROOM_ID = 581;
        Log.e("LLL", "toStartLive:===========>>> ROOM_ID = " + LiveConst.ROOM_ID);
        ProfileManager.getInstance().login(getCache("ID"), getCache("SIGN"), new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        final UserModel userModel = ProfileManager.getInstance().getUserModel();
        final TRTCLiveRoom mTRTCLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "请替换成您的业务服务器地址");
        // The live-room login result decides the rest: only code 0 sets the profile and opens the
        // audience screen through studentEnterRoom, and other codes end silently.
        mTRTCLiveRoom.login(SDK_APP_ID, userModel.userId, userModel.userSig, config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    //登录成功
                    mTRTCLiveRoom.setSelfProfile(userModel.userName, userModel.userAvatar, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                        }
                    });
                    studentEnterRoom();
                }
            }
        });
    }

    private void studentEnterRoom() {
        // The audience screen receives fixed extras, including group id 581, which matches the
        // ROOM_ID set in toStartLive.
        Intent intent = new Intent(getActivity(), TCAudienceActivity.class);
        intent.putExtra("room_title", "AAA");
        intent.putExtra("group_id", 581);
        intent.putExtra("use_cdn_play", false);//是否采用CDN观看
        intent.putExtra("pusher_id", "81_ORG");
        intent.putExtra("pusher_name", "Demo");
        intent.putExtra("cover_pic", "");
        intent.putExtra("pusher_avatar", "");
        startActivity(intent);
    }

    private void createChannel(String channelName) {
    }

    private void enterRoom(int mRoomId) {
        RoomSetting.nickName = getCache("nickname");
        // The TICManager comes from the MyApplication instance, so the fragment must still be
        // attached to an activity when this runs.
        mTicManager = ((MyApplication) getActivity().getApplication()).getTICManager();
        mTicManager.login(getCache("ID"), getCache("SIGN"), new TICManager.TICCallback() {

            @Override
            public void onSuccess(Object data) {
                // The classroom is created only after login succeeds; a login failure shows the
                // "ID" entry together with the error code and message.
                mTicManager.createClassroom(mRoomId, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        toWhiteBoardLive(mRoomId);
                    }

                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
                        // 10021 and 10025 take separate branches with the same result: the
                        // classroom opens as it does on success. Every other code shows a toast
                        // with the room, code and message.
                        if (errCode == 10021) {
                            toWhiteBoardLive(mRoomId);
                        } else if (errCode == 10025) {
                            toWhiteBoardLive(mRoomId);
                        } else {
                            showToast("创建课堂失败, 房间号：" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                        }
                    }
                });

            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {

                showToast(getCache("ID") + ":登录失败, err:" + errCode + "  msg: " + errMsg);

            }
        });
    }

    private void toWhiteBoardLive(int mRoomId) {
        Intent intent;
        // USER_ROOM is an int extra; ID and SIGN are the same cache entries used for login.
        intent = new Intent(getContext(), TICClassMainActivity.class);
        intent.putExtra("USER_ID", getCache("ID"));
        intent.putExtra("USER_SIG", getCache("SIGN"));
        intent.putExtra("USER_ROOM", mRoomId);
        startActivity(intent);
    }

    @Override
    public void updateSuc() {
        // Reached after the room update succeeds: this is the same gate as a tap on a course with
        // a url, using the RoomSetting.roomId that the tap stored.
        if (checkPermission()) {
            enterRoom(Integer.parseInt(RoomSetting.roomId));
        } else {
            requestPermissions();
        }
    }

    @Override
    public void showInfo(TeacherInfo info) {
        // The real name stored here is what enterRoom later copies into RoomSetting.nickName.
        setCache(getContext(), "nickname", info.getRealName());
    }
}
