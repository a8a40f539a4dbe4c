/*
 * Binds the views of BillFilterActivity's layout into its fields and attaches click handlers, as
 * ButterKnife's binder for that class. bind looks up each required view by id in the source and
 * casts it into the target field. For the back button, the OK text and the mode toggle, it routes
 * debounced clicks to the single target.onViewClicked. unbind nulls every field that bind set, so
 * the activity stops holding those views.
 */
package com.sollalia.teacher.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

public class BillFilterActivity$$ViewBinder<T extends BillFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the source, and
    // the quoted text names the field and method in that error, so every id here must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops clicks that arrive before the one in progress is released,
    // so a fast double tap on back or OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no method in their description are only assigned; no listener is attached to
    // them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_time_picker, "field 'flTimePicker'");
    target.flTimePicker = finder.castView(view, R.id.fl_time_picker, "field 'flTimePicker'");
    view = finder.findRequiredView(source, R.id.tv_time_month, "field 'tvTimeMonth'");
    target.tvTimeMonth = finder.castView(view, R.id.tv_time_month, "field 'tvTimeMonth'");
    view = finder.findRequiredView(source, R.id.ll_by_month, "field 'llByMonth'");
    target.llByMonth = finder.castView(view, R.id.ll_by_month, "field 'llByMonth'");
    view = finder.findRequiredView(source, R.id.ll_by_day, "field 'llByDay'");
    target.llByDay = finder.castView(view, R.id.ll_by_day, "field 'llByDay'");
    view = finder.findRequiredView(source, R.id.tv_day_start, "field 'tvDayStart'");
    target.tvDayStart = finder.castView(view, R.id.tv_day_start, "field 'tvDayStart'");
    view = finder.findRequiredView(source, R.id.tv_day_end, "field 'tvDayEnd'");
    target.tvDayEnd = finder.castView(view, R.id.tv_day_end, "field 'tvDayEnd'");
  }

  /**
   * Clears the same ten fields that bind set; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.time = null;
    target.flTimePicker = null;
    target.tvTimeMonth = null;
    target.llByMonth = null;
    target.llByDay = null;
    target.tvDayStart = null;
    target.tvDayEnd = null;
  }
}
