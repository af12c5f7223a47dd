/*
 * Shows one card per StudentEva. Each card has a title, a bar chart of its second-level scores and
 * a clickable list of those second-level names. The same twoIndexList drives both the chart bars
 * and the option list, so bar i+1 and option i refer to the same entry. Each option click is
 * turned into that entry's name and sent to the adapter-level listener.
 */
package com.lansano.leader.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lansano.leader.common.session.ChartColors;
import com.lansano.leader.common.session.DecimalValueFormatter;
import com.lansano.leader.entity.StudentEva;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class TeachingQualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems is called, and getItemCount treats that as empty.
     */
    private List<StudentEva> items;
    /**
     * Looked up when an option is clicked, so it may be set after binding; null drops the click.
     */
    private OnOptionClickListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_eva_bar_chart, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder is an ItemViewHolder, so this check always passes for holders made here.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).studentEvaTitleTv.setText(items.get(position).getOneIndexName());
            // Chart settings are applied again on every bind, including the Y animation, so a
            // recycled chart replays its animation each time it is rebound.
            initChart(((ItemViewHolder)holder).studentEvaChartBc);
            ((ItemViewHolder)holder).studentEvaChartBc.setData(buildChartData(position));
            ((ItemViewHolder)holder).studentEvaChartBc.invalidate();
            ((ItemViewHolder)holder).optionAdapter.setOptions(extractIndexNames(items.get(position).getTwoIndexList()));
            ((ItemViewHolder)holder).optionAdapter.setOnOptionClickListener(new ChartOptionClickListAdapter.OnChartOptionClickListener() {
                @Override
                public void onOptionClick(int optionIndex) {
                    String sTitle = items.get(position).getTwoIndexList().get(optionIndex).getTwoIndexName();
                    if (listener != null) {
                        listener.onOptionSelected(sTitle);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 :items.size();
    }


    /**
     * Keeps list order so that option i lines up with chart entry i+1.
     */
    private List<String> extractIndexNames(List<StudentEva.TwoIndexListBean> twoIndexList){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < twoIndexList.size(); i++) {
            list.add(twoIndexList.get(i).getTwoIndexName());
        }
        return list;
    }

    /**
     * Sets a chart to no touch, a no-data text, no description, no legend and no grid lines. It
     * hides X labels, starts the Y axis at zero and disables the right axis.
     */
    private void initChart(BarChart mBarChart) {
        //不支持触摸缩放
        mBarChart.setTouchEnabled(false);
        mBarChart.setNoDataText(mBarChart.getContext().getString(R.string.no_data));
        mBarChart.setNoDataTextColor(Color.DKGRAY);
        mBarChart.setDescription(null);
        XAxis xAxis = mBarChart.getXAxis();
        //不显示x轴网格线
        xAxis.setDrawGridLines(false);
        //设置标签条目数量
        xAxis.setLabelCount(5);
        //设置标签的大小为零，使其不显示
        xAxis.setTextSize(0);
        //设置最小间隔
        xAxis.setGranularity(1.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Returns an empty label for every X value, which hides the labels together with the zero
        // text size.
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

        YAxis yAxisLeft = mBarChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        //不显示y轴网格线
        yAxisLeft.setDrawGridLines(false);
        //设置左侧Y轴最小值为零
        yAxisLeft.setAxisMinimum(0);
        // The right axis is set up like the left one but then turned off, so only the left axis is
        // drawn.
        YAxis yAxisRight = mBarChart.getAxisRight();
        yAxisRight.setDrawAxisLine(true);
        //不显示y轴网格线
        yAxisRight.setDrawGridLines(false);
        //设置右侧Y轴最小值为零
        yAxisRight.setAxisMinimum(0);
        yAxisRight.setEnabled(false);

        mBarChart.animateY(1500); //Y轴方向动画，时长1500毫秒
        //隐藏左下角lable
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

    }

    /**
     * Converts one StudentEva's second-level scores into bars. X positions start at 1, so scores
     * 3.5 and 4.2 give entries (1, 3.5) and (2, 4.2).
     */
    private BarData buildChartData(int position){
        BarData mBarData;
        List<BarEntry> yVals = new ArrayList<>();
        List<StudentEva.TwoIndexListBean> twoIndexList = items.get(position).getTwoIndexList();
        for(int i =0; i<twoIndexList.size();i++){
            float dValue = twoIndexList.get(i).getTwoIndexScore();
            yVals.add(new BarEntry(i+1,dValue));
        }
        BarDataSet barDataSet = new BarDataSet(yVals,"barChart");
        // Bar colors come from ChartColors.colors.
        barDataSet.setColors(ChartColors.colors);
        mBarData = new BarData(barDataSet);
        // Bar labels use the "#0.00" pattern through DecimalValueFormatter.
        mBarData.setValueFormatter(new DecimalValueFormatter("#0.00"));
        mBarData.setBarWidth(0.3f);//设置条目宽度，区间值为[0,1]
        mBarData.setValueTextSize(12f);

        return mBarData;
    }

    /**
     * The list is stored, not copied, and every card is redrawn.
     */
    public void setItems(List<StudentEva> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Static, so it cannot reach adapter fields; click handling is attached per bind through
     * optionAdapter.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.student_eva_title_tv)
        TextView studentEvaTitleTv;
        @Bind(R.id.student_eva_chart_bc)
        BarChart studentEvaChartBc;
        @Bind(R.id.option_list_rv)
        RecyclerView optionListRv;

        /**
         * A nested list adapter made once per holder. Each bind refills its options and replaces
         * its click listener.
         */
        private ChartOptionClickListAdapter optionAdapter;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            optionAdapter = new ChartOptionClickListAdapter();
            // The option list is laid out vertically inside the card.
            optionListRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            optionListRv.setAdapter(optionAdapter);

        }
    }

    /**
     * Receives the second-level name of the option the user clicked.
     */
    public interface OnOptionClickListener{
        void onOptionSelected(String sOptionTitle);
    }
}
