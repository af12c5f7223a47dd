// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * One bar: its centre on the x axis and its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
