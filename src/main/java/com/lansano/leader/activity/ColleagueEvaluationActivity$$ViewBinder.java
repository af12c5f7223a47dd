/*
 * Binds ColleagueEvaluationActivity's tab layout and view pager fields to the views with ids
 * tl_custom_service and vp_custom_service, and nulls both on unbind.
 */
package com.lansano.leader.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaluationActivity$$ViewBinder<T extends ColleagueEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view makes the required lookup fail with the field name in its message; found views
   * are cast to the field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_custom_service, "field 'colleagueEvaTl'");
    target.colleagueEvaTl = finder.castView(view, R.id.tl_custom_service, "field 'colleagueEvaTl'");
    view = finder.findRequiredView(source, R.id.vp_custom_service, "field 'colleagueEvaVp'");
    target.colleagueEvaVp = finder.castView(view, R.id.vp_custom_service, "field 'colleagueEvaVp'");
  }

  @Override public void unbind(T target) {
    target.colleagueEvaTl = null;
    target.colleagueEvaVp = null;
  }
}
