/*
 * Binds MainActivity's annotated views. It looks up the live-course list and the course grid by id
 * and stores them in the activity's fields. Clicks on the list and on the settings icon are routed
 * to onViewClicked through debouncing listeners. unbind clears the two stored fields but leaves
 * the click listeners in place.
 */
package com.sollalia.teacher.ui;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

public class MainActivity$$ViewBinder<T extends com.sollalia.teacher.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string names both the field and the method so that the error message points
    // at both uses.
    view = finder.findRequiredView(source, R.id.rv_tolive, "field 'mRecyclerView' and method 'onViewClicked'");
    target.mRecyclerView = finder.castView(view, R.id.rv_tolive, "field 'mRecyclerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridMyCourse = finder.castView(finder.findRequiredView(source, R.id.grid_my_course, "field 'gridMyCourse'"), R.id.grid_my_course, "field 'gridMyCourse'");
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.gridMyCourse = null;
  }
}
