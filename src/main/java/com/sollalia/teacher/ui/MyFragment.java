/*
 * Profile tab. In init it loads either teacher or organization details, depending on
 * GlobalField.IS_TEACHER, and requests the first page of follows. Presenters deliver results
 * through showInfo, showOrgInfo and showFollows. The head image starts a whiteboard class flow:
 * log in to TICManager, create classroom 625, then open TICClassMainActivity. The name starts a
 * live flow: log in to ProfileManager and TRTCLiveRoom, then open the audience screen for room
 * 581. The other clickable items open the follow, bill and settings screens. Credentials are read
 * from getCache under the keys ID and SIGN.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.base.LazyFragment;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.bean.OrgInfo;
import com.sollalia.teacher.bean.PageParam;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.bean.TeacherInfo;
import com.sollalia.teacher.mvp.follow.FollowContract;
import com.sollalia.teacher.mvp.follow.FollowPresenter;
import com.sollalia.teacher.mvp.org.OrgContract;
import com.sollalia.teacher.mvp.org.OrgPresenter;
import com.sollalia.teacher.mvp.teacher.TeacherContract;
import com.sollalia.teacher.mvp.teacher.TeacherPresenter;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.tic.activities.TICClassManagerActivity;
import com.sollalia.teacher.tic.activities.WaitClassActivity;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.utils.RootUtils;
import com.lanlador.base.model.ProfileManager;
import com.lanlador.base.model.UserModel;
import com.tencent.liteav.liveroom.LiveConst;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDef;
import com.tencent.liteav.liveroom.ui.audience.TCAudienceActivity;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.trtc.TRTCCloudDef;

/**
 * Implements three view contracts so the teacher, follow and organization presenters can all
 * report back to this fragment.
 */
public class MyFragment extends LazyFragment implements TeacherContract.ITeacherView, FollowContract.IFollowView, OrgContract.IOrgView {
    // TRTC 应用的 SDKAppID
    private static final int SDK_APP_ID = 0;
    private TeacherPresenter mPresenter;
    private FollowPresenter fPresenter;
    private OrgPresenter oPresenter;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tv_info)
    TextView tvIntro;
    @Bind(R.id.tv_follows)
    TextView tvFollows;
    @Bind(R.id.ll_bill)
    LinearLayout llBill;
    /**
     * Fetched from the application in enterRoom and kept in a field so the nested login callback
     * can call createClassroom on it.
     */
    private TICManager mTicManager;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Non-teachers never see the bill row; it is hidden before any request is made.
        if (!GlobalField.IS_TEACHER) llBill.setVisibility(View.GONE);

        mPresenter = new TeacherPresenter(this);
        fPresenter = new FollowPresenter(this);
        oPresenter = new OrgPresenter(this);
        // Teachers load their own profile, which arrives in showInfo. Others load the organization
        // whose id is cached under ORG_ID, which arrives in showOrgInfo.
        if (GlobalField.IS_TEACHER) {
            mPresenter.getInfo();
        } else {
            oPresenter.getInfo(getCache("ORG_ID"));
        }

        // Asks for page 1 with GlobalField.PAGE_SIZE items; showFollows uses only the total from
        // the result.
        PageParam pageParam = new PageParam();
        pageParam.setPageNum(1);
        pageParam.setPageSize(GlobalField.PAGE_SIZE);
        fPresenter.getFollows(pageParam);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.head_img, R.id.user_name, R.id.tv_follows, R.id.ll_bill, R.id.iv_to_user, R.id.ll_setting})
    public void onViewClicked(View view) {
        // iv_to_user is bound in the @OnClick list but falls through to default, so it does
        // nothing.
        switch (view.getId()) {
            case R.id.head_img:
                enterRoom();
                break;
            case R.id.user_name:
                toStartLive();
                break;
            case R.id.tv_follows:
                openActivity(FollowActivity.class);
                break;
            case R.id.ll_bill:
                openActivity(BillActivity.class);
                break;
            case R.id.ll_setting:
                openActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }
    private void toStartLive() {
        // Writes the shared LiveConst.ROOM_ID, using the same 581 that studentEnterRoom passes as
        // group_id.
        LiveConst.ROOM_ID = 581;
        Log.e("LLL","toStartLive:===========>>> ROOM_ID = " + LiveConst.ROOM_ID );

        // A ProfileManager login failure shows its message; success does nothing in this callback.
        ProfileManager.getInstance().login(getCache("ID"), getCache("SIGN"), new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });

        final UserModel userModel = ProfileManager.getInstance().getUserModel();
        final TRTCLiveRoom mTRTCLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "请替换成您的业务服务器地址");
        // Logs in to the live room with SDK_APP_ID and the user model's id and signature. A code
        // of 0 sets the display name and avatar and opens the audience screen without waiting for
        // the profile result; any other code shows the message.
        mTRTCLiveRoom.login(SDK_APP_ID, userModel.userId, userModel.userSig, config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    mTRTCLiveRoom.setSelfProfile(userModel.userName, userModel.userAvatar, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {}
                    });

                    studentEnterRoom();

                } else {
                    showToast(msg);
                }
            }
        });
    }
    private void studentEnterRoom() {
        // Opens the audience screen for group 581 with CDN playback off and a fixed title and
        // pusher.
        Intent intent = new Intent(getActivity(), TCAudienceActivity.class);
        intent.putExtra("room_title", "AAA");
        intent.putExtra("group_id", 581);
        intent.putExtra("use_cdn_play", false);
        intent.putExtra("pusher_id", "81_ORG");
        intent.putExtra("pusher_name", "Sample");
        intent.putExtra("cover_pic", "");
        intent.putExtra("pusher_avatar", "");
        startActivity(intent);
    }
    private void enterRoom() {
        // The cached nickname is stored in RoomSetting.nickName before login begins.
        RoomSetting.nickName = getCache("nickname");
        mTicManager = ((MyApplication) getActivity().getApplication()).getTICManager();
        mTicManager.login(getCache("ID"), getCache("SIGN"), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

                // After login succeeds, classroom 625 is created with the video-call scene. On
                // success the whiteboard screen opens for the same room.
                mTicManager.createClassroom(625, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        toWhiteBoardLive(625);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // The error codes 10021 and 10025 open the class screen just as success
                        // does. Any other code shows a toast with the room number, code and
                        // message.
                        if (errCode == 10021) {
                            toWhiteBoardLive(625);
                        } else if (errCode == 10025) {
                            toWhiteBoardLive(625);
                        } else {
                            showToast("创建课堂失败, 房间号：" + 625 + " err:" + errCode + " msg:" + errMsg);
                        }
                    }
                });

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A login failure shows the cached user id with the error code and message.
                showToast(getCache("ID") + ":登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });

    }
    private void launchClassManagerActivity() {
        Intent intent = new Intent(getContext(), TICClassManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("USER_ID", getCache("ID"));
        intent.putExtra("USER_SIG", getCache("SIGN"));
        startActivity(intent);
    }
    /**
     * Passes the cached id, signature and the int class id under USER_ID, USER_SIG and USER_ROOM
     * to the whiteboard class screen.
     */
    private void toWhiteBoardLive(int classId) {
        Intent intent = new Intent(getContext(), TICClassMainActivity.class);
        intent.putExtra("USER_ID", getCache("ID"));
        intent.putExtra("USER_SIG", getCache("SIGN"));
        intent.putExtra("USER_ROOM", classId);
        startActivity(intent);
    }
    private void toWaitStartLive(int classId) {
        Intent intent = new Intent(getContext(), WaitClassActivity.class);
        intent.putExtra("USER_ID", getCache("ID"));
        intent.putExtra("USER_SIG", getCache("SIGN"));
        intent.putExtra("USER_ROOM", classId);
        startActivity(intent);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNetFailed(String message) {

    }

    @Override
    public void showInfo(TeacherInfo info) {
        // A null field means the views were unbound, so a result arriving after that is dropped.
        // tvIntro is cleared in the same unbind, so this one check covers it too.
        if (userName == null) return;
        userName.setText(info.getRealName());
        tvIntro.setText(RootUtils.getNoEmptyNameByLanguage(info.getIntro_ch(), info.getIntro_en()));
    }

    @Override
    public void showOrgInfo(OrgInfo info) {
        if (userName == null) return;
        // Both the organization name and the intro are chosen from their Chinese and English pair
        // through RootUtils.getNoEmptyNameByLanguage.
        userName.setText(RootUtils.getNoEmptyNameByLanguage(info.getOrgName_ch(), info.getOrgName_en()));
        tvIntro.setText(RootUtils.getNoEmptyNameByLanguage(info.getIntro_ch(), info.getIntro_en()));


    }

    @Override
    public void showFollows(PageResult<FollowBean> result) {
        // The follow_count format string receives the total count. Like showInfo, it returns once
        // the views have been unbound.
        if (tvFollows == null) return;
        tvFollows.setText(String.format(getString(R.string.follow_count), result.getTotal()));

    }

}
