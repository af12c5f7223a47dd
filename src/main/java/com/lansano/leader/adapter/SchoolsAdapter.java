/*
 * Shows a list of school names and reports the position of a tapped row to a listener. setSchools
 * replaces the list and redraws it. Each bind resets the row's highlight and installs a click
 * listener that highlights that row and calls the listener.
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

public class SchoolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnSchoolClickListener itemClickListener;
    /**
     * Starts empty, so getItemCount reports 0 before setSchools runs.
     */
    private List<School.SchoolBean> schools = Collections.emptyList();

    public void setSchools(List<School.SchoolBean> schools) {
        this.schools = schools;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
        return new ViewHolder(view);
    }

    public void setOnSchoolClickListener(OnSchoolClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvSchoolName.setText(schools.get(position).getSchoolName());
            ((ViewHolder) holder).tvSchoolName.setSelected(false);

            // No selected index is kept and no redraw follows a tap, so an earlier tapped row
            // stays highlighted until it is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewHolder) holder).tvSchoolName.setSelected(true);
                    // Called without a null check, so setOnSchoolClickListener must run before any
                    // row can be tapped.
                    itemClickListener.onSchoolSelected(position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_school_name)
        TextView tvSchoolName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSchoolClickListener {
        void onSchoolSelected(int position);
    }

}
