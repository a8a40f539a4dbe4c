/*
 * Wires CourseDetailActivity's views and clicks from its layout: bind looks up twelve ids under
 * source, casts each into the matching field of target, and attaches click handlers to the back
 * button and the course name; unbind clears the same twelve fields. Because every lookup is
 * required, bind can only run once the layout holding all these ids is in place.
 */
package com.sollalia.teacher.ui;

import android.view.View;

import com.sollalia.teacher.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; a view that also gets a click handler stays in it
        // until setOnClickListener has run.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout missing any of these ids cannot be bound at all.
        view = finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'");
        target.ivCourse = finder.castView(view, R.id.iv_course, "field 'ivCourse'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // DebouncingOnClickListener filters out rapid repeat clicks, and both handlers route to
        // the single onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName' and method 'onViewClicked'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fold, "field 'ivFold'");
        target.ivFold = finder.castView(view, R.id.iv_fold, "field 'ivFold'");
        view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
        target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
        view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
        target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.ll_fold, "field 'llFold'");
        target.llFold = finder.castView(view, R.id.ll_fold, "field 'llFold'");
        view = finder.findRequiredView(source, R.id.ll_course_header, "field 'llCourseHeader'");
        target.llCourseHeader = finder.castView(view, R.id.ll_course_header, "field 'llCourseHeader'");
        view = finder.findRequiredView(source, R.id.rv_course_dir, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_course_dir, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity holding its views after unbind; the click
        // listeners set in bind are not removed here.
        target.ivCourse = null;
        target.btnBack = null;
        target.tvCourseName = null;
        target.ivFold = null;
        target.tvTeacher = null;
        target.tvStartTime = null;
        target.tvIntro = null;
        target.tvGrade = null;
        target.tvType = null;
        target.llFold = null;
        target.llCourseHeader = null;
        target.mRecyclerView = null;
    }
}
