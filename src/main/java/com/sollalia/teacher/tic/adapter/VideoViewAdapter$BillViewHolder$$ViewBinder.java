/*
 * On bind, fills the five fields of VideoViewAdapter.BillViewHolder from the row view, and on
 * unbind clears them. Each id must exist in the row and its view must fit the field's type, or the
 * bind fails. Otherwise onBindViewHolder would later hit a null field.
 */
package com.sollalia.teacher.tic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class VideoViewAdapter$BillViewHolder$$ViewBinder<T extends VideoViewAdapter.BillViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_name_bottom, "field 'tvNameBottom'");
    target.tvNameBottom = finder.castView(view, R.id.tv_name_bottom, "field 'tvNameBottom'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
  }

  /**
   * Clearing the fields drops the holder's references to the video view and its containers.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.tvName = null;
    target.tvNameBottom = null;
    target.llBottom = null;
    target.flVideo = null;
  }
}
