/*
 * Connects the five view fields of a bill row holder to the views in its layout, and clears them
 * again. bind looks up each id in the source view, and unbind nulls the same five fields, so it
 * should follow a bind of the same holder.
 */
package com.sollalia.teacher.adapter;

import butterknife.ButterKnife;

import com.sollalia.teacher.R;

public class BillAdapter$BillViewHolder$$ViewBinder<T extends BillAdapter.BillViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and uses the quoted field
    // description in its message; castView then turns the found view into the field's declared
    // type.
    target.ivCourse = finder.castView(finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'"), R.id.iv_course, "field 'ivCourse'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.totalPrice = finder.castView(finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'");
    target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.saleCount = finder.castView(finder.findRequiredView(source, R.id.sale_count, "field 'saleCount'"), R.id.sale_count, "field 'saleCount'");
  }

  @Override public void unbind(T target) {
    // Setting each field back to null means the holder keeps no reference to the row's views once
    // the binding is released.
    target.ivCourse = null;
    target.title = null;
    target.totalPrice = null;
    target.price = null;
    target.saleCount = null;
  }
}
