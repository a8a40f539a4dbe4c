/*
 * Binds HomeActivity's content container and bottom tab layout from their view ids into the
 * activity's fields when bind runs, and clears both fields again on unbind.
 */
package com.sollalia.teacher.ui;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.homeContainer = finder.castView(finder.findRequiredView(source, R.id.home_container, "field 'homeContainer'"), R.id.home_container, "field 'homeContainer'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_tab_layout, "field 'mTabLayout'"), R.id.bottom_tab_layout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    // Only the references are cleared; the views themselves are left as they are.
    target.homeContainer = null;
    target.mTabLayout = null;
  }
}
