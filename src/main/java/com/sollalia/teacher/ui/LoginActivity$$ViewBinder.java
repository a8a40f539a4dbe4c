/*
 * Connects LoginActivity's layout to its fields and its click handler. Each view is looked up by
 * id in source as a required view, cast and stored on the target. Four of them, the register link,
 * confirm button, back icon and forgot-password link, get a DebouncingOnClickListener that
 * forwards the clicked view to target.onViewClicked. The quoted description names the field or
 * method in the library's error when a required view is missing.
 */
package com.sollalia.teacher.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etPhoneEmail = finder.castView(finder.findRequiredView(source, R.id.et_phone_email, "field 'etPhoneEmail'"), R.id.et_phone_email, "field 'etPhoneEmail'");
    target.etPwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
    // The same view is used twice: it is stored in toRegist and is also given the click listener.
    view = finder.findRequiredView(source, R.id.to_regist, "field 'toRegist' and method 'onViewClicked'");
    target.toRegist = finder.castView(view, R.id.to_regist, "field 'toRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openPwd = finder.castView(finder.findRequiredView(source, R.id.open_pwd, "field 'openPwd'"), R.id.open_pwd, "field 'openPwd'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the forgot-password link only get listeners; they have no fields on the
    // target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_forgetpwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the five fields are cleared; the click listeners stay attached to their views.
    target.etPhoneEmail = null;
    target.etPwd = null;
    target.toRegist = null;
    target.openPwd = null;
    target.btnConfirm = null;
  }
}
