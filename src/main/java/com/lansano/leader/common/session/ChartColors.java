/*
 * Holds a fixed palette of sixteen parsed colour ints, shared by charts and their legends.
 */
package com.lansano.leader.common.session;

import android.graphics.Color;

/**
 * Colours of chart bars and slices, and of the swatches in the option lists beside them. The lists
 * index it by row, so it holds a colour for every option a question or index can have.
 */
public class ChartColors {

    /**
     * Public and mutable. Row indexes used on it must stay within 0 to 15, since the array has
     * exactly sixteen entries.
     */
    public static int[] colors = {
            Color.parseColor("#5B9BD5"), Color.parseColor("#ED7D31"), Color.parseColor("#A5A5A5"),
            Color.parseColor("#FFC000"), Color.parseColor("#4472C4"), Color.parseColor("#70AD47"),
            Color.parseColor("#9E480E"), Color.parseColor("#7030A0"), Color.parseColor("#00B0F0"),
            Color.parseColor("#FF5B5B"), Color.parseColor("#264478"), Color.parseColor("#43682B"),
            Color.parseColor("#C55A11"), Color.parseColor("#BF9000"), Color.parseColor("#2E75B6"),
            Color.parseColor("#8FAADC")
    };
}
