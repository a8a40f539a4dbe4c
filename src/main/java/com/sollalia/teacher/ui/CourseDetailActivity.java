package com.sollalia.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.StateViewActivity;
import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.utils.RootUtils;
import com.sollalia.teacher.weight.loading.LoadingController;
import com.sollalia.teacher.weight.loading.LoadingInterface;
import com.squareup.picasso.Picasso;

/**
 * Shows one course passed in by intent. The course directory list is the view the loading
 * controller swaps for its state screens.
 */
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
    private MyCourse course;
    private int courseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Binding must come before initStateView, because getRecyclerView returns a bound field
        // and the loading controller is built around it.
        ButterKnife.bind(this);
        initStateView();
        initView();

    }

    private void initView() {
        // The caller must put a MyCourse under "courseData". Without it this is null and the next
        // line throws.
        course = (MyCourse) getIntent().getSerializableExtra("courseData");
        courseId = course.getIdCourse();

        llCourseHeader.setVisibility(View.VISIBLE);
        // Without a teacher, the label shows only its prefix string.
        if (course.getTeacher() != null){
            tvTeacher.setText(getString(R.string.course_teacher_)+course.getTeacher().getRealName());
        }else {
            tvTeacher.setText(getString(R.string.course_teacher_));
        }
        // RootUtils picks the shown description from the CH and EN variants.
        tvIntro.setText(RootUtils.getNoEmptyNameByLanguage(course.getCourseDescCH(),course.getCourseDescEN()));
        ivFold.setVisibility(View.GONE);
        // login_bg is shown until the logo loads.
        Picasso.with(mActivity)
                .load(RootUtils.joinImgUrl(course.getLogo()))
                .placeholder(R.mipmap.login_bg)
                .into(ivCourse);
        refreshState(5, "");

        initRecyclerView();
    }

    @Override
    protected View getRecyclerView() {
        return mRecyclerView;
    }


    private void initRecyclerView() {
    }

    @Override
    protected void retry() {
    }


    private void initStateView() {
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


    /**
     * tv_course_name is listed so the binder attaches a click listener to it. Its case does
     * nothing.
     */
    @OnClick({R.id.btn_back, R.id.tv_course_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_course_name:

                break;
        }
    }

}
