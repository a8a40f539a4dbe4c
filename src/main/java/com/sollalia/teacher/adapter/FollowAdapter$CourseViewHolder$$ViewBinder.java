/*
 * Binds the avatar image and the name text of a follow row holder to their layout views, and nulls
 * both fields again on unbind.
 */
package com.sollalia.teacher.adapter;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class FollowAdapter$CourseViewHolder$$ViewBinder<T extends FollowAdapter.CourseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes the required lookup fail, and the quoted field name appears in the
    // message.
    target.headImg = finder.castView(finder.findRequiredView(source, R.id.head_img, "field 'headImg'"), R.id.head_img, "field 'headImg'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.headImg = null;
    target.name = null;
  }
}
