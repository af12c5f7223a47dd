/*
 * Binds the four views of a colleague evaluation row: the color swatch evaluate_color as an
 * ImageView, and evaluate_type, evaluate_tag and evaluate_scored as TextViews. Each lookup fails
 * when its view is missing or is of another type, naming the field it was meant for. unbind sets
 * all four fields to null so the holder no longer refers to the row's views once it is released.
 */
package com.lansano.leader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaAdapter$ItemViewHolder$$ViewBinder<T extends ColleagueEvaAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_color, "field 'evaluateColor'");
    target.evaluateColor = (ImageView) finder.castView(view, R.id.evaluate_color, "field 'evaluateColor'");
    view = finder.findRequiredView(source, R.id.evaluate_type, "field 'evaluateType'");
    target.evaluateType = (TextView) finder.castView(view, R.id.evaluate_type, "field 'evaluateType'");
    view = finder.findRequiredView(source, R.id.evaluate_tag, "field 'evaluateTag'");
    target.evaluateTag = (TextView) finder.castView(view, R.id.evaluate_tag, "field 'evaluateTag'");
    view = finder.findRequiredView(source, R.id.evaluate_scored, "field 'evaluateScored'");
    target.evaluateScored = (TextView) finder.castView(view, R.id.evaluate_scored, "field 'evaluateScored'");
  }

  @Override public void unbind(T target) {
    target.evaluateColor = null;
    target.evaluateType = null;
    target.evaluateTag = null;
    target.evaluateScored = null;
  }
}
