/*
 * Chart value formatter that renders every value with one DecimalFormat pattern, ignoring the
 * entry, dataset index and viewport; with pattern "0.00", 3.14159 is shown as "3.14".
 */
package com.lansano.leader.common.session;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class DecimalValueFormatter implements IValueFormatter {

    private DecimalFormat format;

    public DecimalValueFormatter(String pattern) {
        format = new DecimalFormat(pattern);
    }

    @Override
    public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
        return format.format(v);
    }

}
