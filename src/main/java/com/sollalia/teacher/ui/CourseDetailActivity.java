/*
 * Shows one course passed in by intent: its header (logo, teacher, description) and a list of
 * lessons grouped under their union names, built straight from the intent data without a network
 * call. Tapping a lesson's whiteboard action fills the shared RoomSetting, asks for microphone and
 * camera access, logs in to TICManager, creates the classroom (treating two error codes like
 * success) and opens TICClassMainActivity. Permission results are handed on to PermissionsUtils,
 * the same singleton that receives the grant and refusal callbacks.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.Bean;
import com.sollalia.teacher.adapter.RecyclerViewAdapter;
import com.sollalia.teacher.adapter.StickHeaderDecoration;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.base.StateViewActivity;
import com.sollalia.teacher.bean.CourseDetail;
import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.utils.PermissionsUtils;
import com.sollalia.teacher.utils.RootUtils;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.tencent.trtc.TRTCCloudDef;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends StateViewActivity {

    @Bind(R.id.iv_course)
    ImageView ivCourse;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.iv_fold)
    ImageView ivFold;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.ll_fold)
    LinearLayout llFold;
    @Bind(R.id.ll_course_header)
    LinearLayout llCourseHeader;
    @Bind(R.id.rv_course_dir)
    RecyclerView mRecyclerView;
    /**
     * course is the intent's MyCourse and courseId its id; both are set once in initView and read
     * later when a lesson opens a classroom.
     */
    private MyCourse course;
    private int courseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // initStateView, which passes mRecyclerView to the LoadingController builder.
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        initStateView();
        initView();

    }

    private void initView() {
        // A MyCourse under the "courseData" extra is required: without it course is null and the
        // next line throws.
        course = (MyCourse) getIntent().getSerializableExtra("courseData");
        courseId = course.getIdCourse();

        llCourseHeader.setVisibility(View.VISIBLE);
        // A course without a teacher still shows the label, just with no name after it.
        if (course.getTeacher() != null){
            tvTeacher.setText(getString(R.string.course_teacher_)+course.getTeacher().getRealName());
        }else {
            tvTeacher.setText(getString(R.string.course_teacher_));
        }
        tvIntro.setText(RootUtils.getNoEmptyNameByLanguage(course.getCourseDescCH(),course.getCourseDescEN()));
        ivFold.setVisibility(View.GONE);
        Picasso.with(mActivity)
                .load(RootUtils.joinImgUrl(course.getLogo()))
                .placeholder(R.mipmap.login_bg)
                .into(ivCourse);
        // LOADING shows only briefly: initRecyclerView builds the list from local data and
        // switches to NORMAL before returning.
        refreshState(LOADING, "");

        initRecyclerView();
    }

    @Override
    protected View getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * One Bean per lesson, under its union's name; StickHeaderDecoration draws the group headers.
     */
    private void initRecyclerView() {
        List<Bean> beans = new ArrayList<>();
        // Serializing the unions to JSON and parsing them back turns whatever getCourseUnions
        // holds into CourseUnionsBean objects, matching fields by JSON name. A null list of
        // unions, or a union with null lessons, would make the loops below throw.
        List<CourseDetail.CourseInfoBean.CourseUnionsBean> unions = new Gson().fromJson(new Gson().toJson(course.getCourseUnions()),
                new TypeToken<List<CourseDetail.CourseInfoBean.CourseUnionsBean>>() {
                }.getType());
        // Lessons are flattened in order with their union's name attached, e.g. unions of 3 and 2
        // lessons give 5 beans, the first 3 tagged with the first union's name; no unions or no
        // lessons give an empty list.
        for (CourseDetail.CourseInfoBean.CourseUnionsBean union : unions) {
            for (CourseDetail.CourseInfoBean.CourseUnionsBean.LessonsBean lesson : union.getLessons()) {
                beans.add(new Bean(lesson, RootUtils.getNoEmptyNameByLanguage(union.getUnionNameCH(), union.getUnionNameEN())));
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new StickHeaderDecoration(this));
        // Of the five callbacks only toWhiteBoard acts; the rtmpUrl and chatId it receives are not
        // used.
        mRecyclerView.setAdapter(new RecyclerViewAdapter(this, beans, false, new RecyclerViewAdapter.CallBack() {
            @Override
            public void toRecord(String vid) {
            }

            @Override
            public void toLive(String rtmpUrl, String lessonId, String chatId) {
            }

            @Override
            public void toWhiteBoard(String rtmpUrl, String lessonId, String chatId) {
                // 同课程页：房间号 = 课时 id + 用户 id，权限通过后进入课堂
                RoomSetting.reset();
                // This is string concatenation, not addition: lesson "12" and cached id "345" give
                // "12345", which enterRoom later needs as an int, so both parts must be digits and
                // the result must fit in an int for parseInt.
                RoomSetting.roomId = lessonId + getCache("id");
                RoomSetting.courseId = courseId + "";
                // Only RECORD_AUDIO and CAMERA are checked; a grant leads to enterRoom with the
                // room id just stored, a refusal to a toast.
                PermissionsUtils.getInstance().chekPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissons() {
                                enterRoom(Integer.parseInt(RoomSetting.roomId));
                            }

                            @Override
                            public void forbitPermissons() {
                                showToast(getString(R.string.perssion_fail));
                            }
                        });
            }

            @Override
            public void enterLive(String rtmpUrl, String lessonId) {
            }

            @Override
            public void enterWhiteBoard(String rtmpUrl, String lessonId) {
            }
        }));
        refreshState(NORMAL, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go on to PermissionsUtils, the singleton that was also given the
        // callbacks in toWhiteBoard.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 登录、创建课堂（10021/10025 表示已存在）后打开课堂
     */
    private void enterRoom(final int roomId) {
        // RoomSetting.nickName is filled from the "nickname" cache entry, which
        // CourseHomeFragment.showInfo stores.
        RoomSetting.nickName = getCache("nickname");
        final TICManager ticManager = MyApplication.getInstance().getTICManager();
        // Login uses the "ID" and "SIGN" cache entries, while the room id was built from "id"; the
        // classroom is created only inside the login success callback.
        ticManager.login(getCache("ID"), getCache("SIGN"), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                ticManager.createClassroom(roomId, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        toWhiteBoardLive(roomId);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Apart from success, only these two codes open the classroom; any other
                        // code leaves the user on this screen with a toast showing the room, code
                        // and message.
                        if (errCode == 10021 || errCode == 10025) {
                            toWhiteBoardLive(roomId);
                        } else {
                            showToast("创建课堂失败, 房间号：" + roomId + " err:" + errCode + " msg:" + errMsg);
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showToast(getCache("ID") + ":登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
    }

    private void toWhiteBoardLive(int roomId) {
        // The room id goes in as an int extra under USER_ROOM, next to the same ID and SIGN
        // credentials used for login.
        Intent intent = new Intent(this, TICClassMainActivity.class);
        intent.putExtra("USER_ID", getCache("ID"));
        intent.putExtra("USER_SIG", getCache("SIGN"));
        intent.putExtra("USER_ROOM", roomId);
        startActivity(intent);
    }

    @Override
    protected void retry() {
    }


    private void initStateView() {
        // Both retry buttons, for network and for other errors, call retry; the builder is given
        // mRecyclerView, so this must run after binding.
        loadingController = new LoadingController.Builder(this, getRecyclerView())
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


    @OnClick({R.id.btn_back, R.id.tv_course_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // btn_back closes the activity; its clicks arrive through the listeners set in
                // CourseDetailActivity$$ViewBinder.
                finish();
                break;
            case R.id.tv_course_name:

                break;
        }
    }

}
