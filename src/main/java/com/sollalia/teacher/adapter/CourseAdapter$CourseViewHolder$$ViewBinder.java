/*
 * Wires the course-name text and the go-live button of a course row holder to their layout views,
 * then clears both fields on unbind so the holder stops referencing them.
 */
package com.sollalia.teacher.adapter;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class CourseAdapter$CourseViewHolder$$ViewBinder<T extends CourseAdapter.CourseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup requires the id to exist in the row layout.
    target.tvCourseName = finder.castView(finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'"), R.id.tv_course_name, "field 'tvCourseName'");
    target.tolive = finder.castView(finder.findRequiredView(source, R.id.tolive, "field 'tolive'"), R.id.tolive, "field 'tolive'");
  }

  @Override public void unbind(T target) {
    target.tvCourseName = null;
    target.tolive = null;
  }
}
