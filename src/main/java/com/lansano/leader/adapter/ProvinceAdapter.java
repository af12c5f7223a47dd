/*
 * Shows a list of provinces by name and marks the last tapped one as selected. setProvinces
 * replaces the list and redraws it. A tap records the row's position, redraws every row so only
 * that one stays highlighted, and passes the position to the listener.
 */
package com.lansano.leader.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansano.leader.entity.School;

import java.util.Collections;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnProvinceClickListener itemClickListener;
    private List<School> provinces = Collections.emptyList();
    /**
     * Position of the last tapped row; -1 means none and matches no row, so nothing starts
     * highlighted.
     */
    private int selectedPosition = -1;


    public void setProvinces(List<School> provinces) {
        this.provinces = provinces;
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);

        return new ViewHolder(view);
    }

    public void setOnProvinceClickListener(OnProvinceClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only the last tapped row shows as selected; a bind clears any other row's highlight,
        // including one a recycled row still shows from an earlier tap.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvProvince.setText(provinces.get(position).getAddressName());
            ((ViewHolder) holder).tvProvince.setSelected(position == selectedPosition);
            // The listener captures position as it was bound; the full redraw after each tap
            // rebinds the rows and refreshes this captured value.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewHolder) holder).tvProvince.setSelected(true);
                    selectedPosition = position;
                    // Rebinds all rows so the previously selected row loses its highlight and this
                    // one keeps it.
                    notifyDataSetChanged();
                    // Called without a null check, so setOnProvinceClickListener must run before
                    // any row can be tapped.
                    itemClickListener.onProvinceSelected(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_province)
        TextView tvProvince;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnProvinceClickListener {
        void onProvinceSelected(int position);
    }

}
