// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each set as a line through its entries in list order, with the area under it filled
 * down to the bottom of the plot when the set asks for it.
 */
public class LineChart extends AxisChart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The line runs from the first entry to the last, with nothing beyond them.
     */
    @Override
    protected float getXPadding() {
        return 0;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        List<LineDataSet> sets = getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int j = 0; j < entries.size(); j++) {
                float x = px(entries.get(j).getX());
                float y = py(entries.get(j).getY());
                if (j == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float prevX = px(entries.get(j - 1).getX());
                    float prevY = py(entries.get(j - 1).getY());
                    // Both control points sit a cubic-intensity share of the gap in from each end,
                    // whereas MPAndroidChart's horizontal Bézier ignores the intensity and puts
                    // both at the gap's midpoint.
                    float reach = (x - prevX) * set.getCubicIntensity() / 2;
                    line.cubicTo(prevX + reach, prevY, x - reach, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always runs down to the plot bottom, whereas the library's default fill
                // formatter stops at zero when a set spans zero.
                fill.lineTo(px(entries.get(entries.size() - 1).getX()), plotBottom());
                fill.lineTo(px(entries.get(0).getX()), plotBottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);

            for (int j = 0; j < entries.size(); j++) {
                Entry entry = entries.get(j);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(j));
                    canvas.drawCircle(px(entry.getX()), py(entry.getY()), dp(3), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, i, entry, entry.getY(), px(entry.getX()), py(entry.getY()) - dp(5),
                            Paint.Align.CENTER);
                }
            }
        }
    }
}
