// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * The data of a bar chart, with the width every bar is drawn at.
 */
public class BarData extends ChartData<BarDataSet> {

    /**
     * MPAndroidChart starts bars at 0.85 units wide; this stub starts them at 0.5.
     */
    private float barWidth = 0.5f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /**
     * In x-axis units, so 0.3 with bars one unit apart leaves gaps of 0.7.
     */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
