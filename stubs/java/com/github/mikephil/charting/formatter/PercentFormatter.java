// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Prints a value that is already a percentage with a "%" after it, for values and axes alike.
 * By default at most one decimal is kept: 25 gives "25%" and 33.333 gives "33.3%".
 */
public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    private final DecimalFormat format;

    public PercentFormatter() {
        // The library's default pattern always keeps one decimal and groups thousands, and its
        // labels end in " %" with a space.
        this(new DecimalFormat("##0.#"));
    }

    public PercentFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value) + "%";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value) + "%";
    }

    @Override
    public int getDecimalDigits() {
        return format.getMaximumFractionDigits();
    }
}
