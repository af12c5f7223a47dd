/*
 * Binds the view pager and tab layout of a CustomizedServiceFragment by id and nulls both on
 * unbind; a layout missing either id makes bind throw.
 */
package com.lansano.leader.fragment;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class CustomizedServiceFragment$$ViewBinder<T extends CustomizedServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_custom_service, "field 'vpCustomService'");
    target.vpCustomService = finder.castView(view, R.id.vp_custom_service, "field 'vpCustomService'");
    view = finder.findRequiredView(source, R.id.tl_custom_service, "field 'tlCustomService'");
    target.tlCustomService = finder.castView(view, R.id.tl_custom_service, "field 'tlCustomService'");
  }

  @Override
  public void unbind(T target) {
    target.vpCustomService = null;
    target.tlCustomService = null;
  }
}
