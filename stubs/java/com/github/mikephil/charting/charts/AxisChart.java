// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * A chart drawn over an x axis and a left and a right y axis, which share one value range. The
 * x range spans the entries, widened on both sides by getXPadding. The y range runs from the left
 * axis minimum (or the lowest value) up to the highest value rounded up to a whole label step.
 */
public abstract class AxisChart<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final RectF plot = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public AxisChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * How far the x range reaches past the first and last entries, in x units.
     */
    protected abstract float getXPadding();

    /**
     * Draws the data sets over the axes; px and py place values in the plot.
     */
    protected abstract void drawSeries(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        for (DataSet<?> set : getData().getDataSets()) {
            for (Entry entry : set.getEntries()) {
                dataXMin = Math.min(dataXMin, entry.getX());
                dataXMax = Math.max(dataXMax, entry.getX());
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entry.getY());
            }
        }
        xMin = dataXMin - getXPadding();
        xMax = Math.max(dataXMax + getXPadding(), xMin + 1);
        float xStep = step(xAxis, xMax - xMin);

        boolean fixedMin = !Float.isNaN(axisLeft.getAxisMinimum());
        // Only the left axis minimum is read, and both axes share this range. In MPAndroidChart,
        // each YAxis keeps its own range and its own setAxisMinimum, and by default adds 10% space
        // above the highest value, where this stub only rounds up to a label step.
        float min = fixedMin ? axisLeft.getAxisMinimum() : dataYMin;
        float max = Math.max(dataYMax, min + 1);
        float yStep = step(axisLeft, max - min);
        yMin = fixedMin ? min : (float) Math.floor(min / yStep) * yStep;
        yMax = (float) Math.ceil(max / yStep) * yStep;

        float[] xTicks = ticks(xMin, xMax, xStep);
        float[] yTicks = ticks(yMin, yMax, yStep);
        String[] leftLabels = labels(axisLeft, yTicks, yStep);
        String[] rightLabels = labels(axisRight, yTicks, yStep);
        String[] xLabels = labels(xAxis, xTicks, xStep);
        float gap = dp(4);
        float xTextHeight = xAxis.isEnabled() && xAxis.getTextSize() > 0 ? dp(xAxis.getTextSize()) + gap : 0;
        // The outer x labels are centred on the plot's edges, so half the widest one stays free.
        float xLabelHalf = xTextHeight > 0 ? widest(xAxis, xLabels) / 2 : 0;
        plot.set(content.left + Math.max(xLabelHalf, room(axisLeft, leftLabels)), content.top + dp(16),
                content.right - Math.max(xLabelHalf, room(axisRight, rightLabels)), content.bottom - xTextHeight);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x : xTicks) {
                canvas.drawLine(px(x), plot.top, px(x), plot.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()
                || axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled()) {
            for (float y : yTicks) {
                canvas.drawLine(plot.left, py(y), plot.right, py(y), paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (xTextHeight > 0) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xTicks.length; i++) {
                // X labels always go below the plot because no axis position is read.
                // MPAndroidChart's XAxis defaults to the top.
                canvas.drawText(xLabels[i], px(xTicks[i]), plot.bottom + xTextHeight, paint);
            }
        }
        drawYLabels(canvas, axisLeft, yTicks, leftLabels, plot.left - gap, Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, yTicks, rightLabels, plot.right + gap, Paint.Align.LEFT);

        drawSeries(canvas);
    }

    /**
     * The pixel column of an x value.
     */
    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    /**
     * The pixel row of a y value.
     */
    protected float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    /**
     * The pixel row of 0, or of the range end nearest to it when 0 is out of range.
     */
    protected float baseY() {
        return py(Math.max(yMin, Math.min(0, yMax)));
    }

    protected float plotBottom() {
        return plot.bottom;
    }

    /**
     * A plain step (1, 2 or 5 times a power of ten) that splits the range into about the axis's
     * label count, and no less than its granularity.
     */
    private static float step(AxisBase axis, float range) {
        float raw = range / Math.max(1, axis.getLabelCount());
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float norm = raw / magnitude;
        float step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude;
        // Granularity always applies here, whereas MPAndroidChart uses it only after
        // setGranularityEnabled(true), and its steps are not limited to 1, 2 or 5 times a power of
        // ten.
        return Math.max(step, axis.getGranularity());
    }

    /**
     * The multiples of step from min to max, both included.
     */
    private static float[] ticks(float min, float max, float step) {
        int first = (int) Math.ceil(min / step - 1e-4);
        int last = (int) Math.floor(max / step + 1e-4);
        float[] ticks = new float[Math.max(0, last - first + 1)];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = (first + i) * step;
        }
        return ticks;
    }

    private static IAxisValueFormatter formatter(AxisBase axis, float step) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter();
        }
        return new DefaultAxisValueFormatter(step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step)));
    }

    private static String[] labels(AxisBase axis, float[] ticks, float step) {
        IAxisValueFormatter formatter = formatter(axis, step);
        String[] labels = new String[ticks.length];
        for (int i = 0; i < ticks.length; i++) {
            labels[i] = formatter.getFormattedValue(ticks[i], axis);
        }
        return labels;
    }

    /**
     * The room a y axis takes beside the plot: its widest label and a gap, or none when disabled.
     */
    private float room(YAxis axis, String[] labels) {
        return axis.isEnabled() ? widest(axis, labels) + dp(8) : 0;
    }

    private float widest(AxisBase axis, String[] labels) {
        paint.setTextSize(dp(axis.getTextSize()));
        float widest = 0;
        for (String label : labels) {
            widest = Math.max(widest, paint.measureText(label));
        }
        return widest;
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] ticks, String[] labels, float x, Paint.Align align) {
        if (!axis.isEnabled() || axis.getTextSize() <= 0) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        for (int i = 0; i < ticks.length; i++) {
            canvas.drawText(labels[i], x, py(ticks[i]) + paint.getTextSize() / 3, paint);
        }
    }
}
