// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the first data set as a pie whose slices, clockwise from the top, are each entry's share
 * of the set's total. A white hole and a translucent ring around it may cover the centre.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private float entryLabelTextSize = 10f;
    /**
     * Both radii start at 0 here, so a pie has no hole or ring until they are set, whereas
     * MPAndroidChart starts with a 50 percent hole and a 55 percent ring.
     */
    private float holeRadius;
    private float transparentCircleRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prints each entry's label in white on its slice.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /**
     * Shows each slice's value as its percentage of the total instead of the value itself.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /**
     * In percent of the pie's radius; 0 draws no hole.
     */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * In percent of the pie's radius; only the part outside the hole shows.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = getData().getDataSets().get(0);
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getY();
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2;
        if (outside) {
            // Leaves room above and below for the value lines and their text.
            radius = (radius - dp(set.getValueTextSize())) / (1 + set.getValueLinePart1Length());
        }
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = -90;
        for (int j = 0; j < entries.size(); j++) {
            float sweep = total > 0 ? entries.get(j).getY() / total * 360 : 0;
            if (sweep > gap) {
                paint.setColor(set.getColor(j));
                canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
            }
            angle += sweep;
        }
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
        }
        if (holeRadius > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }

        // Labels inside a slice sit halfway between the hole and the edge.
        float ring = radius * (1 + holeRadius / 100) / 2;
        angle = -90;
        for (int j = 0; j < entries.size(); j++) {
            PieEntry entry = entries.get(j);
            float sweep = total > 0 ? entry.getY() / total * 360 : 0;
            double middle = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            angle += sweep;
            float shown = usePercentValues && total > 0 ? entry.getY() / total * 100 : entry.getY();
            boolean valueInside = set.isDrawValuesEnabled() && !outside;
            if (set.isDrawValuesEnabled() && outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100;
                float bend = radius * (1 + set.getValueLinePart1Length());
                float side = cos >= 0 ? 1 : -1;
                float endX = cx + cos * bend + side * radius * set.getValueLinePart2Length();
                float endY = cy + sin * bend;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.getValueLineColor());
                canvas.drawLine(cx + cos * start, cy + sin * start, cx + cos * bend, endY, paint);
                canvas.drawLine(cx + cos * bend, endY, endX, endY, paint);
                drawValue(canvas, set, 0, entry, shown, endX + side * dp(2), endY + dp(set.getValueTextSize()) / 3,
                        side > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else if (valueInside) {
                drawValue(canvas, set, 0, entry, shown, cx + cos * ring, cy + sin * ring, Paint.Align.CENTER);
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setTextAlign(Paint.Align.CENTER);
                // Under the value when both are inside the slice.
                float y = cy + sin * ring + (valueInside ? paint.getTextSize() : 0);
                canvas.drawText(entry.getLabel(), cx + cos * ring, y, paint);
            }
        }
    }
}
