/*
 * Connects a SettingActivity to its inflated layout. bind looks up each required view by resource
 * id in source and casts it into the matching field of target. It gives each clickable view a
 * DebouncingOnClickListener that hands the view to target.onViewClicked, where the id decides the
 * action. unbind clears the same five fields. bind must run after the layout is set, because
 * findRequiredView fails when an id is absent, and the description string names the field or
 * method in that failure.
 */
package com.sollalia.teacher.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.version = finder.castView(finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
    View view;
    // One lookup serves both the llVersion field and its click listener. The debouncing listener
    // ignores a click that follows another too quickly, so a double tap does not start two version
    // checks.
    view = finder.findRequiredView(source, R.id.ll_check_new_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = finder.castView(view, R.id.ll_check_new_version, "field 'llVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = finder.castView(view, R.id.login_out, "field 'loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clear = finder.castView(finder.findRequiredView(source, R.id.clear, "field 'clear'"), R.id.clear, "field 'clear'");
    // From here on the views are click targets only: they get no field, and each forwards to the
    // same onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suggest, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the five view fields are null, so any activity code reading them after unbind
    // would get null.
    target.tvTitle = null;
    target.version = null;
    target.llVersion = null;
    target.loginOut = null;
    target.clear = null;
  }
}
