// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, drawn on the left or the right of the plot.
 */
public class YAxis extends AxisBase {
}
