// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * The slices of a pie, in clockwise order from the top.
 */
public class PieDataSet extends DataSet<PieEntry> {

    /**
     * Where a slice's value label goes. Without one it sits inside the slice.
     */
    public enum ValuePosition {
        /** Outside the pie, at the end of a line that starts inside the slice. */
        OUTSIDE_SLICE
    }

    private float sliceSpace;
    /**
     * Starts as null, and the enum has no INSIDE_SLICE; the library's data set starts at
     * INSIDE_SLICE.
     */
    private ValuePosition yValuePosition;
    /**
     * The library's defaults differ: 75 percent, 0.3 and 0.4.
     */
    private float valueLinePart1OffsetPercentage = 100f;
    private float valueLinePart1Length = 0.2f;
    private float valueLinePart2Length = 0.3f;
    private int valueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * The gap between neighbouring slices, in dp.
     */
    public void setSliceSpace(float space) {
        // Kept as given, whereas the library clamps it to 0 to 20 dp and converts it to pixels.
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * Has no effect: charts take no touches here, so no slice is ever selected.
     */
    public void setSelectionShift(float shift) {
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    /**
     * Where a value line starts, in percent of the pie's radius from its centre.
     */
    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /**
     * How far the line's first, outward part ends beyond the pie's edge, as a share of the radius.
     */
    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /**
     * The length of the line's second, level part, as a share of the radius.
     */
    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }
}
