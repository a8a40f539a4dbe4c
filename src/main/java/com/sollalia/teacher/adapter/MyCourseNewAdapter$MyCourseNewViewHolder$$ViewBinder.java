/*
 * Wires the course image, title and time views of a course row holder to their layout ids, and
 * nulls all three fields on unbind so the holder lets go of them.
 */
package com.sollalia.teacher.adapter;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class MyCourseNewAdapter$MyCourseNewViewHolder$$ViewBinder<T extends MyCourseNewAdapter.MyCourseNewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each required lookup fails when the id is missing, and it names the field in its message.
    target.ivCourse = finder.castView(finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'"), R.id.iv_course, "field 'ivCourse'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.ivCourse = null;
    target.title = null;
    target.time = null;
  }
}
