/*
 * Binds the option row's color swatch to the ImageView with id option_color_iv and its text to the
 * TextView with id option_describe_tv. Each lookup fails when its view is missing or is of another
 * type. unbind sets both fields to null so the holder no longer refers to the views.
 */
package com.lansano.leader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import leader.zidian.com.leaderandroid.R;

public class ChartOptionListAdapter$OptionViewHolder$$ViewBinder<T extends ChartOptionListAdapter.OptionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.option_color_iv, "field 'optionColorIv'");
    target.optionColorIv = (ImageView) finder.castView(view, R.id.option_color_iv, "field 'optionColorIv'");
    view = finder.findRequiredView(source, R.id.option_describe_tv, "field 'optionDescribeTv'");
    target.optionDescribeTv = (TextView) finder.castView(view, R.id.option_describe_tv, "field 'optionDescribeTv'");
  }

  @Override public void unbind(T target) {
    target.optionColorIv = null;
    target.optionDescribeTv = null;
  }
}
