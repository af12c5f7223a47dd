/*
 * Assigns IntroductionActivity's introduceTv field from the introduce_tv view in the given source
 * when bind runs, and sets it back to null in unbind so the activity no longer holds that view.
 */
package com.lansano.leader.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class IntroductionActivity$$ViewBinder<T extends IntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.introduceTv = finder.castView(finder.findRequiredView(source, R.id.introduce_tv, "field 'introduceTv'"), R.id.introduce_tv, "field 'introduceTv'");
  }

  @Override
  public void unbind(T target) {
    target.introduceTv = null;
  }
}
