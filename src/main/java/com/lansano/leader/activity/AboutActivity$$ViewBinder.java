/*
 * Binds AboutActivity's two text views by resource id; a missing view makes ButterKnife fail with
 * the quoted field name. unbind nulls both fields so the activity stops holding the views.
 */
package com.lansano.leader.activity;

import android.view.View;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.aboutTv = finder.castView((View) finder.findRequiredView(source, R.id.about_tv, "field 'aboutTv'"), R.id.about_tv, "field 'aboutTv'");
    target.versionCodeTv = finder.castView((View) finder.findRequiredView(source, R.id.version_code_tv, "field 'versionCodeTv'"), R.id.version_code_tv, "field 'versionCodeTv'");
  }

  @Override public void unbind(T target) {
    target.aboutTv = null;
    target.versionCodeTv = null;
  }
}
