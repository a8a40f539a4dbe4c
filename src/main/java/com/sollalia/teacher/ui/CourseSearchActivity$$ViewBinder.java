/*
 * Wires the course search screen's views into a CourseSearchActivity. bind looks up each required
 * view by its layout id and casts it into the target's field. Clicks on the back icon and on the
 * search text go through DebouncingOnClickListener to the target's onViewClicked. unbind sets the
 * four fields back to null, so they hold views only between the two calls.
 */
package com.sollalia.teacher.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

public class CourseSearchActivity$$ViewBinder<T extends CourseSearchActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The view found for iv_back serves both as the ivBack field and as the click source, so it is
    // looked up only once.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchContent = finder.castView(finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'"), R.id.et_search_content, "field 'etSearchContent'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_search_courses, "field 'mRecyclerView'"), R.id.rv_search_courses, "field 'mRecyclerView'");
    // tv_search is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearchContent = null;
    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
