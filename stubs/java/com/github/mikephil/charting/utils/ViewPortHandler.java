// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area inside a chart's padding and extra offsets that the chart draws into. The chart
 * refreshes it before each draw and hands it to the value formatters.
 */
public class ViewPortHandler {

    /**
     * Never sized here, so it stays empty; the library's chart sets it.
     */
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
