/*
 * On bind, looks up the view with id name in the row and stores it in ViewHolder.name. On unbind,
 * clears that field so the holder keeps no view reference.
 */
package com.sollalia.teacher.tic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
