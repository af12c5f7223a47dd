/*
 * Looks up the recycler view, no-data layout and progress bar of an EvaluateRateFragment by id,
 * casts each one into the matching fragment field, and clears those fields again on unbind.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class EvaluateRateFragment$$ViewBinder<T extends com.lansano.leader.fragment.EvaluateRateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses required lookups, so a layout without any one of the three ids fails here instead of
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view_ll, "field 'noDataView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
  }

  /**
   * Drops the fragment's references to the three views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noDataView = null;
    target.loadingView = null;
  }
}
