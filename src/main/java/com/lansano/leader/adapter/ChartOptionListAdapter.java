/*
 * Shows chart options as rows of a colored swatch and a text, with no click handling. setOptions
 * supplies the list and redraws every row. Row n pairs options item n with ChartColors.colors at
 * index n, so each swatch matches the chart color at the same index.
 */
package com.lansano.leader.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansano.leader.common.session.ChartColors;

import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class ChartOptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> options;

    public void setOptions(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionnare_option_describe, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ChartColors.colors is indexed by position, so it must hold at least as many colors as
        // there are options.
        if (holder instanceof OptionViewHolder) {
            ((OptionViewHolder) holder).optionDescribeTv.setText(options.get(position));
            ((OptionViewHolder) holder).optionColorIv.setBackgroundColor(ChartColors.colors[position]);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setOptions is called, shows no rows.
        return options == null ? 0 : options.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.option_color_iv)
        ImageView optionColorIv;
        @Bind(R.id.option_describe_tv)
        TextView optionDescribeTv;

        OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
