// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Turns a value drawn next to a bar, point or slice into its label.
 */
public interface IValueFormatter {

    /**
     * @param value the value shown, which for a pie drawn in percent is the entry's share
     * @param entry the entry the value belongs to
     * @param dataSetIndex the index of the entry's data set within the chart data
     * @param viewPortHandler the area the chart draws into
     */
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
