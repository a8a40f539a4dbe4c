/*
 * Wires MyFragment's profile views. It finds the head image, name, intro, follow count and bill
 * row by id and stores them in fields. Six views get debouncing click listeners that all call the
 * single onViewClicked, which tells them apart by view id: the head image, name, follow count,
 * bill row, to-user arrow and settings row. unbind nulls the five fields; MyFragment's show
 * methods check for that before writing to the views.
 */
package com.sollalia.teacher.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class MyFragment$$ViewBinder<T extends com.sollalia.teacher.ui.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener. The description string lists both uses
    // for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The intro text gets a field but no click listener.
    target.tvIntro = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tvIntro'"), R.id.tv_info, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_follows, "field 'tvFollows' and method 'onViewClicked'");
    target.tvFollows = finder.castView(view, R.id.tv_follows, "field 'tvFollows'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bill, "field 'llBill' and method 'onViewClicked'");
    target.llBill = finder.castView(view, R.id.ll_bill, "field 'llBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The to-user arrow and settings row get listeners only, with no field on the fragment.
    view = finder.findRequiredView(source, R.id.iv_to_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments, showInfo, showOrgInfo and showFollows see null views and return
    // without touching the UI.
    target.headImg = null;
    target.userName = null;
    target.tvIntro = null;
    target.tvFollows = null;
    target.llBill = null;
  }
}
