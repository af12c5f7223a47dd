/*
 * Shows one RecyclerView row per StudentStatisticsBean. Each row holds a name, a progress bar and
 * a rate text computed from num out of sum. Row 0 uses a separate top layout; every other row uses
 * the item layout and reports taps to an optional listener. setItems replaces the list and redraws
 * everything. statisticsType only decides which empty-state message a row shows when its sum is
 * zero.
 */
package com.lansano.leader.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansano.leader.entity.StudentStatisticsBean;

import java.text.DecimalFormat;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class StudentStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to format the rate string resource while binding.
     */
    private Context context;
    /**
     * Read at click time, so it can be set or replaced after the holders exist; null means taps
     * are ignored.
     */
    private OnItemClickListener listener;
    // 0：出勤率统计，1：评教完成率统计
    private int statisticsType;
    /**
     * Null until setItems is called. getItemCount then reports 0, so no row is bound against a
     * null list.
     */
    private List<StudentStatisticsBean> items;

    /**
     * The statisticsType given here only picks the empty-state text in onBindViewHolder.
     */
    public StudentStatisticsAdapter(Context context, int statisticsType) {
        this.context = context;
        this.statisticsType = statisticsType;
    }

    /**
     * The list is stored, not copied, so later changes to it only show after another notify call.
     */
    public void setItems(List<StudentStatisticsBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, which is 0 only for the first row.
        if (viewType == 0) {
            View view =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_student_statistics_top, parent, false);
            holder = new TopViewHolder(view);
        } else {
            View view =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_student_statistics, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both branches render the same way; only the layout and the empty-state fallback differ.
        if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).collegeNameTv.setText(items.get(position).getItemName());
            // A zero sum means there is no data. Skipping the division avoids a NaN rate, and the
            // bar is hidden instead.
            if (items.get(position).getSum() != 0) {
                ((TopViewHolder) holder).attendanceRatePb.setVisibility(View.VISIBLE);
                ((TopViewHolder) holder).attendanceRatePb.setMax(items.get(position).getSum());
                ((TopViewHolder) holder).attendanceRatePb.setProgress(items.get(position).getNum());
                // The pattern always prints one decimal place and at least one integer digit, for
                // example 75 becomes "75.0".
                DecimalFormat format = new DecimalFormat("##0.0");
                // The cast to float avoids integer division. For example, num 45 and sum 60 give
                // 45/60 = 0.75, times 100 = 75.0, shown as "75.0" with "45" and "60" in the
                // resource.
                float rate = (float) items.get(position).getNum() / items.get(position).getSum() * 100.0f;
                ((TopViewHolder) holder).attendanceRateTv.setText(context.getString(R.string.attendance_rate,items.get(position).getNum(),items.get(position).getSum(),format.format(rate)));
            } else {
                ((TopViewHolder) holder).attendanceRatePb.setVisibility(View.GONE);
                // Values other than 0 or 1 set no text here.
                if (statisticsType == 0) {
                    ((TopViewHolder) holder).attendanceRateTv.setText(R.string.attendance_none);
                } else if (statisticsType == 1) {
                    ((TopViewHolder) holder).attendanceRateTv.setText(R.string.evaluate_none);
                }
            }
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).collegeNameTv.setText(items.get(position).getItemName());
            // Same zero-sum guard as the top row, with the same rate arithmetic below.
            if (items.get(position).getSum() != 0) {
                ((ItemViewHolder) holder).attendanceRatePb.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).attendanceRatePb.setMax(items.get(position).getSum());
                ((ItemViewHolder) holder).attendanceRatePb.setProgress(items.get(position).getNum());
                DecimalFormat format = new DecimalFormat("##0.0");
                float rate = (float) items.get(position).getNum() / items.get(position).getSum() * 100.0f;
                ((ItemViewHolder) holder).attendanceRateTv.setText(context.getString(R.string.attendance_rate,items.get(position).getNum(),items.get(position).getSum(),format.format(rate)));
            } else {
                ((ItemViewHolder) holder).attendanceRatePb.setVisibility(View.GONE);
                // Unlike the top row, any type other than 1 falls back to the attendance message.
                if (statisticsType == 1) {
                    ((ItemViewHolder) holder).attendanceRateTv.setText(R.string.evaluate_none);
                } else {
                    ((ItemViewHolder) holder).attendanceRateTv.setText(R.string.attendance_none);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 :items.size();
    }

    // 第一行使用顶部样式
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Only ItemViewHolder rows call this listener; the top row at position 0 has no click handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Holder for the row 0 layout. Its views are bound through ButterKnife and it has no click
     * handling.
     */
    class TopViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.college_name_tv)
        TextView collegeNameTv;
        @Bind(R.id.attendance_rate_tv)
        TextView attendanceRateTv;
        @Bind(R.id.attendance_rate_pb)
        ProgressBar attendanceRatePb;

        TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for every row after the first. It is an inner class, so its click handler can read
     * the adapter's items and listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.college_name_tv)
        TextView collegeNameTv;
        @Bind(R.id.attendance_rate_tv)
        TextView attendanceRateTv;
        @Bind(R.id.attendance_rate_pb)
        ProgressBar attendanceRatePb;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One handler per holder, set at creation and reused as the holder is rebound to other
            // rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read at click time, so the reported item follows the
                        // row's current place in the adapter. A tap before the next layout after
                        // setItems has no position and is ignored.
                        listener.onItemClick(items.get(getAdapterPosition()).getItemName(),items.get(getAdapterPosition()).getSum(),items.get(getAdapterPosition()).getNum(),getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's name, sum, num and adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(String title,int sum,int num,int position);
    }
}
