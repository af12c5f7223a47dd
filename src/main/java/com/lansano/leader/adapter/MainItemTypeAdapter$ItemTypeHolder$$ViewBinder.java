/*
 * Fills a category row holder's icon and name fields from its row view, where findRequiredView
 * fails if either id is absent, and unbind clears both fields again.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import leader.zidian.com.leaderandroid.R;

public class MainItemTypeAdapter$ItemTypeHolder$$ViewBinder<T extends MainItemTypeAdapter.ItemTypeHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name, so the error for a missing view names the field it was
    // meant for.
    view = finder.findRequiredView(source, R.id.item_type_iv, "field 'itemTypeIv'");
    target.itemTypeIv = finder.castView(view, R.id.item_type_iv, "field 'itemTypeIv'");
    view = finder.findRequiredView(source, R.id.item_type_tv, "field 'itemTypeTv'");
    target.itemTypeTv = finder.castView(view, R.id.item_type_tv, "field 'itemTypeTv'");
  }

  @Override public void unbind(T target) {
    target.itemTypeIv = null;
    target.itemTypeTv = null;
  }
}
