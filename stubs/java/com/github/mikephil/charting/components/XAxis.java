// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. Its labels are always drawn under the plot.
 */
public class XAxis extends AxisBase {

    /**
     * MPAndroidChart also has TOP, BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE, and starts at TOP;
     * this stub has only BOTTOM.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * BOTTOM is the only position, and the place the labels are drawn anyway.
     */
    public void setPosition(XAxisPosition position) {
    }
}
