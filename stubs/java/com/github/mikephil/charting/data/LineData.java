// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * The data of a line chart, one line per set.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
