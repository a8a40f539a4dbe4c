/*
 * Lets a teacher search their live courses by keyword and start a classroom from a result. A text
 * watcher keeps filterName in step with the search box. The keyboard search action and the search
 * button both send that keyword to MyCourseLivePresenter, whose showCourses, showError or
 * showNetFailed callbacks move the loading controller out of LOADING. Result rows call back
 * through MyCourseNewAdapter.Callback; the classroom paths write their room into the static
 * RoomSetting and check permissions first. enterRoom then logs in through the application's
 * TICManager, creates the classroom and opens TICClassMainActivity with the numeric room.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.MyCourseNewAdapter;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.base.StateViewActivity;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.sollalia.teacher.mvp.live.MyCourseLiveContract;
import com.sollalia.teacher.mvp.live.MyCourseLivePresenter;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.utils.PermissionsUtils;
import com.sollalia.teacher.weight.ClearEditText;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, so search results and failures come back through the show
 * methods below.
 */
public class CourseSearchActivity extends StateViewActivity implements MyCourseLiveContract.IMyCourseLiveView {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search_content)
    ClearEditText etSearchContent;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_search_courses)
    RecyclerView mRecyclerView;
    private MyCourseLivePresenter myPresenter;
    private MyCourseNewAdapter mAdapter;
    /**
     * idRoom, courseId and pushUrl hold the last row picked through the adapter callbacks.
     */
    private String idRoom = "";
    private String courseId = "";
    private List<MyLiveCourse> lists = new ArrayList<>();
    private String pushUrl;
    /**
     * Current text of the search box, updated on every edit; while it is empty, neither search
     * trigger sends a request.
     */
    private String filterName = "";
    private Boolean isWhiteBoard = false;

    /**
     * checkPermission and requestPermissions both use this whole array, so a classroom is entered
     * only once every entry in it is granted.
     */
    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO",
            "android.permission.CAMERA", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WAKE_LOCK", "android.permission.BLUETOOTH", "android.permission.MODIFY_AUDIO_SETTINGS"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 10;

    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * Taken from the application in enterRoom and then used by the nested login and classroom
     * callbacks.
     */
    private TICManager mTicManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        // Views must be bound before initStateView and init run, because both read the bound
        // fields, and initStateView reaches mRecyclerView through getRecyclerView.
        ButterKnife.bind(this);
        initStateView();
        init();
    }


    private void init(){
        // The presenter is given this activity as its view, which is how results reach
        // showCourses.
        myPresenter = new MyCourseLivePresenter(this);
        mAdapter = new MyCourseNewAdapter(mActivity, lists, new MyCourseNewAdapter.Callback() {
            @Override
            public void toLive(String pushUrl, String courseId, String roomId) {
                // This path only records the row's push URL, course and room and clears
                // isWhiteBoard; it starts nothing.
                isWhiteBoard = false;
                CourseSearchActivity.this.pushUrl = pushUrl;
                idRoom = roomId;
                CourseSearchActivity.this.courseId = courseId;
            }

            @Override
            public void toWhiteBoardLive(String pushUrl, String courseId, String roomId) {
                isWhiteBoard = true;
                idRoom = roomId;
                CourseSearchActivity.this.courseId = courseId;
                // With permissions already granted, the channel is created directly. Otherwise the
                // grant callback enters the room from RoomSetting.roomId, so it is this row's room.
                RoomSetting.roomId = roomId;
                if (checkPermission()){
                    createChannel(roomId);
                }else {
                    requestPermissions();
                }
            }

            @Override
            public void toTicLive(String pushUrl, String roomIdPrefix, String roomName, String courseId) {
                RoomSetting.reset();
                RoomSetting.roomName = roomName;
                // room id is the given prefix followed by the cached user id
                RoomSetting.roomId = roomIdPrefix + getCache("id");
                RoomSetting.courseId = courseId;
                if (checkPermission()){
                    // The room id must parse as an int: prefix "12" with cached id "345" gives
                    // "12345" and room 12345, while a non-numeric or too long result makes
                    // parseInt throw NumberFormatException.
                    enterRoom(Integer.parseInt(RoomSetting.roomId));
                }else {
                    // Without permissions the request is made and the room is entered later from
                    // permissionsResult, which reads the RoomSetting.roomId set just above.
                    requestPermissions();
                }
            }
        });
        // Results show as a vertical list backed by lists, which the adapter shares, so later
        // changes to lists need only a notify.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH starts a search. An empty keyword is reported and the
                // event is consumed; every other path returns false, so default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (TextUtils.isEmpty(filterName)){
                        showToast(getString(R.string.please_input_keywords_first));
                        return true;
                    }
                    search(true);
                }
                return false;
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box empties the result list at once without a request; non-empty
                // text only updates filterName and waits for a search action.
                filterName = s.toString();
                if (TextUtils.isEmpty(filterName)){
                    lists.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void search(boolean isRefresh){
        // LOADING is set before each request and is later replaced by showCourses, showError or
        // showNetFailed.
        refreshState(LOADING, "");
        myPresenter.getCourses(filterName);
    }

    @Override
    protected View getRecyclerView() {
        // The loading controller built in initStateView wraps this view, so its loading, empty and
        // error states cover the result list.
        return mRecyclerView;
    }

    @Override
    protected void retry() {
        refreshState(LOADING, "");
        myPresenter.getCourses(filterName);
    }

    private void initStateView() {
        // Must run after binding, since the builder is given the view returned by getRecyclerView.
        loadingController = new LoadingController.Builder(mActivity, getRecyclerView())
                .setErrorMessage(getString(R.string.load_fail)).setErrorImageResoruce(R.mipmap.load_failed)
                .setEmptyViewImageResource(R.mipmap.no_data2).setEmptyMessage(getString(R.string.none_lives_search))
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

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(filterName)){
                    showToast(getString(R.string.please_input_keywords_first));
                    return;
                }
                search(true);
                break;
        }
    }

    private void requestPermissions() {
        // The outcome arrives through permissionsResult, once onRequestPermissionsResult has
        // passed the system's answer on to PermissionsUtils.
        PermissionsUtils.getInstance().chekPermissions(this, PERMISSIONS, permissionsResult);
    }

    private boolean checkPermission() {
        return PermissionsUtils.getInstance().checkPermission(this, PERMISSIONS);
    }

    /**
     * On grant, enters the room last written to RoomSetting.roomId by a row callback; on refusal
     * only a toast is shown.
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
    public void showCourses(List<MyLiveCourse> list) {
        // NORMAL is set first and overridden with EMPTY when the result is empty, so an empty search
        // ends on EMPTY.
        refreshState(NORMAL, "");
        // The shared list is replaced in place rather than reassigned, because the adapter holds
        // this same list object.
        lists.clear();
        lists.addAll(list);
        if (lists.size() == 0){
            refreshState(EMPTY, "");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        refreshState(ERROR, errorMsg);
    }

    @Override
    public void showNetFailed(String text) {
        refreshState(NETWORK_ERROR, text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets PermissionsUtils call passPermissons or forbitPermissons.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 进入教室
     * @param roomId 房间号
     */
    private void enterRoom(final int roomId) {
        //设置用户昵称
        RoomSetting.nickName = getCache("nickname");

        // The classroom is created only inside the login success callback, so a failed login stops
        // the flow with a toast.
        mTicManager = ((MyApplication) getApplication()).getTICManager();
        mTicManager.login(getCache("ID"), getCache("SIGN"), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // The classroom is created as a video call scene under the same numeric room id
                // that is later passed to TICClassMainActivity.
                mTicManager.createClassroom(roomId, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        toWhiteBoardLive(roomId);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Error codes 10021 and 10025 are handled like success and still open the
                        // classroom; any other code shows a toast with the room, code and message.
                        if(errCode == 10021) {
                            toWhiteBoardLive(roomId);
                        }
                        else if (errCode == 10025){
                            toWhiteBoardLive(roomId);
                        }
                        else {
                            showToast("创建课堂失败, 房间号：" + roomId + " err:" + errCode + " msg:" + errMsg);
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showToast(getCache("ID") + ":" + "登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
    }

    private void toWhiteBoardLive(int roomId) {
        // Passes the same cached ID and SIGN that were used for login, plus the numeric room.
        Intent intent = new Intent(this, TICClassMainActivity.class);
        intent.putExtra("USER_ID", getCache("ID"));
        intent.putExtra("USER_SIG", getCache("SIGN"));
        intent.putExtra("USER_ROOM", roomId);
        startActivity(intent);
    }

    private void createChannel(String channelName) {
    }
}
