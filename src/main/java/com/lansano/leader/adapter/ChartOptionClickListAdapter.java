/*
 * Lists chart options as rows of a colored swatch and a text, and reports taps by position to a
 * listener. The caller supplies the list with setOptions, which redraws every row. Holders read
 * the listener field when tapped, so it can be set or replaced at any time. Row n shows options
 * item n with the color at index n of ChartColors.colors, so each swatch matches the chart color
 * at the same index.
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

public class ChartOptionClickListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> options;
    private OnChartOptionClickListener listener;

    /**
     * Stores the given list itself rather than a copy; null is allowed and shows no rows.
     */
    public void setOptions(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questionnare_click_option_describe, parent, false);
        return new OptionViewHolder(view);
    }

    public void setOnOptionClickListener(OnChartOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes both the options list and ChartColors.colors, so the color array must
        // hold at least as many entries as there are options.
        if (holder instanceof OptionViewHolder) {
            ((OptionViewHolder) holder).optionDescribeTv.setText(options.get(position));
            ((OptionViewHolder) holder).optionColorIv.setBackgroundColor(ChartColors.colors[position]);
        }
    }

    @Override
    public int getItemCount() {
        // Before setOptions, or after it is given null, the list shows no rows.
        return options == null ? 0 : options.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.option_color_iv)
        ImageView optionColorIv;
        @Bind(R.id.option_describe_tv)
        TextView optionDescribeTv;

        public OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler is attached once, when the holder is created, and not on each
            // bind, so it does not need to be replaced when the holder shows another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read at click time, not bind time, so it follows inserts
                        // and removals. It is passed on unchanged; a tap before the next layout
                        // after a data change has none and is ignored.
                        listener.onOptionClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnChartOptionClickListener {
        void onOptionClick(int pos);
    }
}
