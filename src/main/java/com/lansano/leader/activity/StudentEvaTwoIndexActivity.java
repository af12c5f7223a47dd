/*
 * Shows the scores of one two-level index month by month as a line chart. onCreate reads the index
 * name and college id from the launching intent, configures the chart, then starts the request.
 * onNext fills monthLabels and sets the chart data, and onError shows the message in a Snackbar.
 * The two helpers share one x layout: x = 0 is an added origin point labelled "0", and x = i + 1
 * holds the i-th score, labelled by monthLabels at that same index.
 */
package com.lansano.leader.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;

import butterknife.Bind;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.StudentEvaTwoIndex;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

import rx.Subscriber;

public class StudentEvaTwoIndexActivity extends BaseActivity {
    @Bind(R.id.student_two_index_line_chart)
    LineChart studentTwoIndexLineChart;
    /**
     * Used both as the action bar title and as a query parameter of the request.
     */
    private String twoIndexName;
    /**
     * Holds the int extra "collegeName" as a decimal string, "0" when the extra is absent; it is
     * only passed to the API.
     */
    private String collegeName;
    /**
     * Axis labels indexed by x value: index 0 is the origin label and index i + 1 is the month of
     * the i-th result.
     */
    private List<String> monthLabels;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_eva_two_index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        twoIndexName = intent.getStringExtra("twoIndexName");
        // The extra is read as an int, so a missing extra gives the default 0 and the string "0".
        collegeName = String.valueOf(intent.getIntExtra("collegeName", 0));
        monthLabels = new ArrayList<>();
        actionBar.setTitle(twoIndexName);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        // The chart is configured before the request starts, because the result handler only adds
        // the formatter and the data.
        setupChart(studentTwoIndexLineChart);
        loadData();
    }

    /**
     * Sets the fixed look of the chart: no touch handling, no description or legend, whole-number
     * x steps along the bottom, a left y axis starting at 0 with grid lines, a hidden right axis,
     * and an entry animation.
     */
    private void setupChart(LineChart chart) {
        chart.setTouchEnabled(false);
        chart.setDescription(null);
        chart.setNoDataText("当前暂无数据");
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setTextSize(10f);
        // Granularity 1 keeps axis labels on whole x values, the only values monthLabels can be
        // indexed by.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(true);
        // Pinning the minimum at 0 keeps the origin entry on the bottom edge even when every score
        // is higher.
        yAxisLeft.setAxisMinimum(0f);
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);
        chart.animateX(1000);
        chart.animateY(1500);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Turns the results into one filled, smoothed line without circles or value labels. For scores
     * 3.5 and 4.0 the entries are (0,0), (1,3.5) and (2,4.0). An empty list gives only the origin
     * point.
     */
    private LineData buildLineData(List<StudentEvaTwoIndex> evaluations) {
        List<Entry> values = new ArrayList<>();
        // the line starts at the origin; data points follow from x = 1
        values.add(new Entry(0, 0));
        for (int i = 0; i < evaluations.size(); i++) {
            values.add(new Entry(i + 1, evaluations.get(i).getTwoIndexScore()));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "LineChart");
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(Color.parseColor("#caedfe"));
        lineDataSet.setColor(Color.parseColor("#6ea9ff"));
        lineDataSet.setLineWidth(2f);
        return new LineData(lineDataSet);
    }

    /**
     * Sends the index name and college id together with the session's username, role id as a
     * string, token and school id. The returned subscription is kept in the inherited field.
     */
    private void loadData() {
        subscription = LeaderApi.getInstance().getStudentEvaTwoIndex(collegeName, twoIndexName, UserPrefs.getUsername(), UserPrefs.getRoleId() + "", UserPrefs.getToken(), UserPrefs.getSchoolId())
                .subscribe(new Subscriber<List<StudentEvaTwoIndex>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(toolbar, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<StudentEvaTwoIndex> studentEvaTwoIndexes) {
                        updateChart(studentEvaTwoIndexes);
                    }

                    // Adds the labels before setting the data, so the formatter can find them when
                    // the chart redraws. With months "01" and "02" the labels are ["0", "01",
                    // "02"], and x = 2 shows "02".
                    public void updateChart(List<StudentEvaTwoIndex> evaluations) {
                        XAxis xAxis = studentTwoIndexLineChart.getXAxis();
                        monthLabels.add("0");
                        for(int i = 0;i<evaluations.size();i++){
                            monthLabels.add(evaluations.get(i).getTheMonth());
                        }
                        xAxis.setValueFormatter(new IAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                // For 3 labels, value 3 gives 3 < 4 and returns the literal text
                                // "null". Value 2 passes the check and is cast to index 2.
                                if(monthLabels.size()<value+1){
                                    return "null";
                                }
                                return monthLabels.get((int)value);
                            }
                            @Override
                            public int getDecimalDigits() {
                                return 0;
                            }
                        });
                        // invalidate makes the chart redraw with the new data and formatter.
                        studentTwoIndexLineChart.setData(buildLineData(evaluations));
                        studentTwoIndexLineChart.invalidate();
                    }
                });
    }
}
