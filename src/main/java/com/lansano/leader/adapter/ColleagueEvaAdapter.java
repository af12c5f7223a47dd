/*
 * Shows colleague evaluation results as a bar chart header followed by one row per first-level
 * index. Position 0 is the chart (view type 0), and position p ≥ 1 shows evaluations item p − 1,
 * so every list and color lookup in a row subtracts one. The bar for item i sits at x = i + 1 and
 * takes its color from ChartColors.colors in order. setEvaluations supplies the list and redraws
 * everything. Tapping a row reports that item's name, score and zero-based index to the listener.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lansano.leader.common.session.ChartColors;
import com.lansano.leader.common.session.DecimalValueFormatter;
import com.lansano.leader.entity.ColleagueEvaluate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by both the header chart and the rows on every bind; replaced only through
     * setEvaluations.
     */
    private List<ColleagueEvaluate> evaluations;
    private OnColleagueEvaClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 comes only from position 0, as getItemViewType returns it.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bar_chart, parent, false);
            holder = new TopViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colleague_eva_detail, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    public void setOnEvaluationClickListener(OnColleagueEvaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The chart is configured and given freshly built data on each bind, so a rebind after
        // setEvaluations shows the new scores.
        if (holder instanceof TopViewHolder) {
            setupChart(((TopViewHolder) holder).colleagueBarChart);
            ((TopViewHolder) holder).colleagueBarChart.setData(buildBarData());
            ((TopViewHolder) holder).colleagueBarChart.invalidate();
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).evaluateColor.setBackgroundColor(ChartColors.colors[position - 1]);
            ((ItemViewHolder) holder).evaluateScored.setText(formatScore(evaluations.get(position - 1).getOneIndexScore()));
            ((ItemViewHolder) holder).evaluateType.setText(evaluations.get(position - 1).getOneIndexName());
            // Joins the two-level names with "、" between them and none after the last. For
            // example, names a, b, c give "a、b、c", a single name gives "a", and none gives "".
            StringBuilder sb = new StringBuilder();
            if (evaluations.get(position - 1).getTwoIndexList().size() == 1) {
                sb.append(evaluations.get(position - 1).getTwoIndexList().get(0).getTwoIndexName());
            } else if (evaluations.get(position - 1).getTwoIndexList().size() > 1) {
                sb.append(evaluations.get(position - 1).getTwoIndexList().get(0).getTwoIndexName()).append("、");
            }
            // The first name was already written above, so the loop starts at 1, and only the last
            // index is appended without a separator.
            for (int i = 1; i < evaluations.get(position - 1).getTwoIndexList().size(); i++) {
                if (i == evaluations.get(position - 1).getTwoIndexList().size() - 1) {
                    sb.append(evaluations.get(position - 1).getTwoIndexList().get(i).getTwoIndexName());
                } else {
                    sb.append(evaluations.get(position - 1).getTwoIndexList().get(i).getTwoIndexName()).append("、");
                }
            }
            ((ItemViewHolder) holder).evaluateTag.setText(sb.toString());
            // A new listener is set on each bind and replaces the one left from the holder's
            // previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read at click time and shifted by one for the header
                        // row. The same index is passed as position. A tap before the next layout
                        // after a data change has no position and is ignored.
                        listener.onEvaluationClick(evaluations.get(holder.getAdapterPosition() - 1).getOneIndexName(), evaluations.get(holder.getAdapterPosition() - 1).getOneIndexScore(), holder.getAdapterPosition() - 1);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the chart header. An empty list shows the header alone, and a null list
        // shows nothing at all.
        return evaluations == null ? 0 : evaluations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * The x formatter returns an empty string for every value, so the bars have no axis labels;
     * the rows below carry the names instead.
     */
    private void setupChart(BarChart chart) {
        chart.setDescription(null);
        chart.setTouchEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setAxisMinimum(0f);
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);
        chart.animateY(1500);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Item i becomes a bar at x = i + 1, so scores 80 and 92.5 give bars at x = 1 and x = 2. Bar
     * values use DecimalValueFormatter with the same "##0.00" pattern as formatScore.
     */
    private BarData buildBarData() {
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < evaluations.size(); i++) {
            values.add(new BarEntry(i + 1, evaluations.get(i).getOneIndexScore()));
        }
        BarDataSet barDataSet = new BarDataSet(values, "BarChart");
        barDataSet.setColors(ChartColors.colors);
        BarData barData = new BarData(barDataSet);
        barData.setValueFormatter(new DecimalValueFormatter("##0.00"));
        // A width of 0.3 of the one-unit spacing leaves gaps between neighbouring bars.
        barData.setBarWidth(0.3f);
        barData.setValueTextSize(12f);
        return barData;
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.colleague_bar_chart)
        BarChart colleagueBarChart;

        TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.evaluate_color)
        ImageView evaluateColor;
        @Bind(R.id.evaluate_type)
        TextView evaluateType;
        @Bind(R.id.evaluate_tag)
        TextView evaluateTag;
        @Bind(R.id.evaluate_scored)
        TextView evaluateScored;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The pattern "##0.00" gives exactly two decimals and at least one integer digit: 7.5 becomes
     * "7.50" and 0.333 becomes "0.33".
     */
    private String formatScore(float score) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(score);
    }

    public interface OnColleagueEvaClickListener {
        /**
         * type is the item's first-level name, and position is its index in the evaluations list,
         * not its adapter position.
         */
        void onEvaluationClick(String type, float score, int position);
    }

    /**
     * Stores the list itself and redraws the header and every row; null empties the adapter.
     */
    public void setEvaluations(List<ColleagueEvaluate> evaluations) {
        this.evaluations = evaluations;
        notifyDataSetChanged();
    }
}
