/*
 * On bind, fills the nine fields of UserAdapter.BillViewHolder from the row view, and on unbind
 * clears them all. findRequiredView looks each id up in the source view, and castView converts the
 * result to the field's declared type. A row layout that lacks any of these ids, or holds one of
 * another type, therefore fails at bind time rather than at first use.
 */
package com.sollalia.teacher.tic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class UserAdapter$BillViewHolder$$ViewBinder<T extends UserAdapter.BillViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
    target.llOperate = finder.castView(view, R.id.ll_operate, "field 'llOperate'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    // placeholder is declared as a plain View, so the found view is stored without a cast.
    target.placeholder = view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.camera, "field 'camera'");
    target.camera = finder.castView(view, R.id.camera, "field 'camera'");
    view = finder.findRequiredView(source, R.id.mic, "field 'mic'");
    target.mic = finder.castView(view, R.id.mic, "field 'mic'");
    view = finder.findRequiredView(source, R.id.chat, "field 'chat'");
    target.chat = finder.castView(view, R.id.chat, "field 'chat'");
    view = finder.findRequiredView(source, R.id.pen, "field 'pen'");
    target.pen = finder.castView(view, R.id.pen, "field 'pen'");
    view = finder.findRequiredView(source, R.id.handsup, "field 'handsup'");
    target.handsup = finder.castView(view, R.id.handsup, "field 'handsup'");
  }

  /**
   * Setting every field to null lets the row views be released while the holder object lives on.
   */
  @Override public void unbind(T target) {
    target.llOperate = null;
    target.placeholder = null;
    target.ivHeader = null;
    target.name = null;
    target.camera = null;
    target.mic = null;
    target.chat = null;
    target.pen = null;
    target.handsup = null;
  }
}
