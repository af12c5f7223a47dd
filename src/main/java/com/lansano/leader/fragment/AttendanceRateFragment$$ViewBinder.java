/*
 * Binds the recycler, empty-state and loading views of an AttendanceRateFragment by id and nulls
 * all three fields on unbind, after which the fragment must not touch them.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class AttendanceRateFragment$$ViewBinder<T extends AttendanceRateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view_ll, "field 'noDataView'");
    // loadingView is the one binding beyond the recycler and empty view; a layout without
    // loading_view makes bind throw.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noDataView = null;
    target.loadingView = null;
  }
}
