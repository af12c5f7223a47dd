/*
 * Looks up the province row's tv_province view, failing if it is absent, and stores it in the
 * holder's tvProvince field; unbind sets that field back to null.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import leader.zidian.com.leaderandroid.R;

public class ProvinceAdapter$ViewHolder$$ViewBinder<T extends ProvinceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
  }

  @Override public void unbind(T target) {
    target.tvProvince = null;
  }
}
