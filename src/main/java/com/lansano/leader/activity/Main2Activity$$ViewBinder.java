/*
 * Assigns Main2Activity's bottomBar field from the bottom_bar view in the given source during
 * bind, and clears it to null in unbind.
 */
package com.lansano.leader.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lansano.leader.common.view.BottomBar;

import leader.zidian.com.leaderandroid.R;

public class Main2Activity$$ViewBinder<T extends Main2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bottomBar = finder.castView(finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"), R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  public void unbind(T target) {
    target.bottomBar = null;
  }
}
