/*
 * Looks up the school row's tv_school_name view, failing if it is absent, and stores it in the
 * holder's tvSchoolName field; unbind sets that field back to null.
 */
package com.lansano.leader.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import leader.zidian.com.leaderandroid.R;

public class SchoolsAdapter$ViewHolder$$ViewBinder<T extends SchoolsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'tvSchoolName'");
  }

  @Override public void unbind(T target) {
    target.tvSchoolName = null;
  }
}
