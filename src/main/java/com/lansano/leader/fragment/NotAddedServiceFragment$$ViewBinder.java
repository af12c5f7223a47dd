/*
 * Binds the single recycler view of a NotAddedServiceFragment to its field with a required lookup,
 * so a missing recycler_view id fails at bind time, and sets the field to null on unbind.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NotAddedServiceFragment$$ViewBinder<T extends com.lansano.leader.fragment.NotAddedServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
