/*
 * Shows one evaluation index with its score and one bar per TwoIndexListBean child. onCreate reads
 * the index name, score and child list from the launching Intent, then initViews sets the title,
 * prints the score, styles the chart through configureChart, fills it with buildBarData and gives
 * the child names to the list under the chart. The bound view fields are dereferenced in
 * initViews, so they must already be bound when it runs.
 */
package com.lansano.leader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lansano.leader.adapter.ChartOptionListAdapter;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.session.ChartColors;
import com.lansano.leader.common.session.DecimalValueFormatter;
import com.lansano.leader.entity.ColleagueEvaluate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class ColleagueEvaTwoIndexActivity extends BaseActivity {

    @Bind(R.id.index_score_tv)
    TextView indexScoreTv;
    @Bind(R.id.colleague_two_index_bar_chart)
    BarChart colleagueTwoIndexBarChart;
    @Bind(R.id.eva_tag_rv)
    RecyclerView evaTagRv;

    private ChartOptionListAdapter chartOptionAdapter;

    private String indexName;
    private float indexScore;
    private String collegeName;
    /**
     * Must be present: initViews and buildBarData call size() on it without a null check.
     */
    private List<ColleagueEvaluate.TwoIndexListBean> twoIndexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is read before initViews, because that method uses all of them. A
        // missing "indexScore" reads as 0.
        Intent intent = getIntent();
        indexName = intent.getStringExtra("indexName");
        indexScore = intent.getFloatExtra("indexScore", 0);
        collegeName = intent.getStringExtra("collegeName");
        twoIndexList = intent.getParcelableArrayListExtra("twoIndexList");

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_colleague_eva_two_index;
    }

    private void initViews() {
        actionBar.setTitle(indexName);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);

        chartOptionAdapter = new ChartOptionListAdapter();
        evaTagRv.setLayoutManager(new LinearLayoutManager(this));
        evaTagRv.setAdapter(chartOptionAdapter);

        // "##0.00" always prints two decimals, so a score of 7.5 shows as "7.50" and 0 as "0.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        indexScoreTv.setText(df.format(indexScore));
        // The chart is styled before it receives data; child i of the list is drawn at x = i + 1.
        configureChart(colleagueTwoIndexBarChart);
        BarData scoreData = buildBarData(twoIndexList);
        colleagueTwoIndexBarChart.setData(scoreData);

        // Names are added in list order, the same order as the bars, so row k of the list matches
        // the bar at x = k + 1.
        List<String> twoIndexName = new ArrayList<>();
        for (int i = 0; i < twoIndexList.size(); i++) {
            twoIndexName.add(twoIndexList.get(i).getTwoIndexName());
        }
        chartOptionAdapter.setOptions(twoIndexName);
    }

    private void configureChart(BarChart chart) {
        // With touch off, the chart cannot be zoomed or dragged; the no-data text appears while it
        // holds no data.
        chart.setTouchEnabled(false);
        chart.setNoDataText(getString(R.string.no_data));

        final XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(10f);
        // Granularity 1 keeps axis steps on whole numbers, matching the integer x positions; the
        // formatter below returns an empty string, so no x labels are drawn and the child names
        // appear only in the list.
        xAxis.setGranularity(1);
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
        // Pinning the minimum at 0 makes every bar grow from zero instead of from the lowest
        // score.
        yAxisLeft.setAxisMinimum(0);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setAxisMinimum(0);
        yAxisRight.setEnabled(false);

        chart.animateY(1500);

        Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setEnabled(false);
        chart.setDescription(null);
    }

    /**
     * Builds one entry per child, with x counting from 1 and y the child's score: scores [3.2,
     * 4.5] give entries (1, 3.2) and (2, 4.5). An empty list yields a data set with no entries.
     */
    private BarData buildBarData(List<ColleagueEvaluate.TwoIndexListBean> twoIndexList) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < twoIndexList.size(); i++) {
            entries.add(new BarEntry(i + 1, twoIndexList.get(i).getTwoIndexScore()));
        }

        BarDataSet barDataSet = new BarDataSet(entries, "BarChart");
        // The colors apply bar by bar, repeating from the start when there are more bars than
        // colors.
        barDataSet.setColors(ChartColors.colors);

        BarData data = new BarData(barDataSet);
        data.setValueFormatter(new DecimalValueFormatter("#0.00"));
        // Bars sit one x unit apart, so a width of 0.3 fills 30% of each slot.
        data.setBarWidth(0.3f);
        data.setValueTextSize(12f);
        return data;
    }
}
