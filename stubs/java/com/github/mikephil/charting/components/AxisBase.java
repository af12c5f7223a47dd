// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Settings shared by the x and y axes. Text size is in dp; a size of 0 hides the labels.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int labelCount = 5;
    private float textSize = 10f;
    private float granularity;
    /**
     * NaN marks an unset minimum here, whereas MPAndroidChart's getAxisMinimum gives the lower end
     * worked out from the data.
     */
    private float axisMinimum = Float.NaN;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /**
     * About how many labels the axis shows; the step between them is rounded to a plain number.
     */
    public void setLabelCount(int count) {
        // MPAndroidChart clamps the count to between 2 and 25; this stub keeps any value,
        // including 0 or a negative count.
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * The smallest step between two labels; 0 means no lower limit.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /**
     * The fixed lower end of the axis, or NaN when the data decides it.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The formatter set on this axis, or null when the chart picks a plain number format.
     */
    public IAxisValueFormatter getValueFormatter() {
        // This stub returns null when no formatter is set, whereas MPAndroidChart creates and
        // returns a default formatter.
        return valueFormatter;
    }
}
