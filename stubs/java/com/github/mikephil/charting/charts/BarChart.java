// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Draws each entry as a bar from 0 to its value, centred on its x, with its value above it.
 */
public class BarChart extends AxisChart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Half a unit, or half a bar when bars are wider, so the outer bars keep clear of the edges.
     */
    @Override
    protected float getXPadding() {
        return Math.max(getData().getBarWidth(), 1f) / 2;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float halfWidth = getData().getBarWidth() / 2;
        float base = baseY();
        List<BarDataSet> sets = getData().getDataSets();
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : sets) {
            for (int j = 0; j < set.getEntries().size(); j++) {
                BarEntry entry = set.getEntries().get(j);
                float top = py(entry.getY());
                paint.setColor(set.getColor(j));
                canvas.drawRect(px(entry.getX() - halfWidth), Math.min(top, base),
                        px(entry.getX() + halfWidth), Math.max(top, base), paint);
            }
        }
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (BarEntry entry : set.getEntries()) {
                drawValue(canvas, set, i, entry, entry.getY(), px(entry.getX()),
                        Math.min(py(entry.getY()), base) - dp(3), Paint.Align.CENTER);
            }
        }
    }
}
