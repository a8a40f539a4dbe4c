/*
 * Connects CourseHomeFragment to its layout: bind stores the course list view in mRecyclerView and
 * sends clicks on the title and the search button to onViewClicked, while unbind clears only that
 * one field.
 */
package com.sollalia.teacher.ui;

import android.view.View;

import com.sollalia.teacher.R;

public class CourseHomeFragment$$ViewBinder<T extends CourseHomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_live_courses, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_live_courses, "field 'mRecyclerView'");
        // The title and search button are looked up only for their listeners, so no field keeps
        // them and unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
