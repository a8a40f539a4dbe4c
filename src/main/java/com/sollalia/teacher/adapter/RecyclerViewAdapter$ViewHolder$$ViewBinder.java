/*
 * ButterKnife binder for RecyclerViewAdapter.ViewHolder: bind looks up each annotated view id in
 * the item view and casts it into the matching field, and unbind nulls those fields.
 */
package com.sollalia.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field text is the description ButterKnife reports if the required view cannot be
    // found.
    view = finder.findRequiredView(source, R.id.tv_item_text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tv_item_text, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.tv_lesson_desc, "field 'tvLessonDesc'");
    target.tvLessonDesc = finder.castView(view, R.id.tv_lesson_desc, "field 'tvLessonDesc'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
    target.tvLessonDesc = null;
    target.llItem = null;
  }
}
