// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Prints axis values with a fixed number of decimals and grouped thousands: with 0 digits,
 * 1234.6 gives "1,235".
 */
public class DefaultAxisValueFormatter implements IAxisValueFormatter {

    private final DecimalFormat format;
    private final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder pattern = new StringBuilder("#,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }

    @Override
    public int getDecimalDigits() {
        return digits;
    }
}
