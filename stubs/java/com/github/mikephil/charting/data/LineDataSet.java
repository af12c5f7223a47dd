// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The points of one line, joined in list order. The line takes the set's first colour.
 */
public class LineDataSet extends DataSet<Entry> {

    /**
     * How the points are joined. Without a mode they are joined by straight lines.
     */
    public enum Mode {
        /** Curves that leave and reach every point horizontally. */
        HORIZONTAL_BEZIER
    }

    /**
     * Null means straight joins, whereas MPAndroidChart starts at LINEAR and also has STEPPED and
     * CUBIC_BEZIER.
     */
    private Mode mode;
    private float cubicIntensity = 0.5f;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private int fillColor;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        fillColor = getColor(0);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * How far, as a share of the gap between two points, a curve's control points reach towards
     * the next point: 1 makes them meet halfway.
     */
    public void setCubicIntensity(float intensity) {
        // Any value is kept here, whereas MPAndroidChart clamps it to between 0.05 and 1 and
        // starts at 0.2 instead of 0.5.
        cubicIntensity = intensity;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /**
     * Fills the area between the line and the bottom of the plot.
     */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * In dp.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
