/*
 * Wires FollowActivity's views. bind finds each required view by its id, stores it in the matching
 * field, and sends clicks on the back button and the title through DebouncingOnClickListener to
 * onViewClicked. The list and the refresh layout are bound as fields only, without listeners.
 * unbind nulls all four fields, so they hold views only between the two calls.
 */
package com.sollalia.teacher.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

public class FollowActivity$$ViewBinder<T extends FollowActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    // The title is both a field and a click target, so the single view found for it is used for
    // both.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFollows = finder.castView(finder.findRequiredView(source, R.id.rv_follows, "field 'rvFollows'"), R.id.rv_follows, "field 'rvFollows'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.rvFollows = null;
    target.refreshLayout = null;
  }
}
