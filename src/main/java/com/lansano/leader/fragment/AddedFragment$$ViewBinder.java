/*
 * Looks up the recycler and empty-state views of an AddedFragment by id, stores them on its
 * fields, and clears both fields again on unbind.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class AddedFragment$$ViewBinder<T extends AddedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source lacks the id, naming the quoted field in the error, and
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_view_ll, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view_ll, "field 'noDataView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noDataView = null;
  }
}
