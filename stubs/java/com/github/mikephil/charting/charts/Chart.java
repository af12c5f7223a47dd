// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * A view that keeps chart data and draws it plainly, with no animation or touch handling. With
 * no data, or only empty data sets, it shows the no-data text instead. Sizes given in settings
 * are in dp.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private final DecimalFormat plainValueFormat = new DecimalFormat("#,##0.#");
    private final IValueFormatter plainValueFormatter = (value, entry, dataSetIndex, handler) ->
            plainValueFormat.format(value);

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private T data;
    /**
     * MPAndroidChart's default no-data text is "No chart data available."; this stub shows "No
     * data" until setNoDataText is called.
     */
    private String noDataText = "No data";
    private int noDataTextColor = Color.GRAY;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * Has no effect: no caption is drawn.
     */
    public void setDescription(Description description) {
    }

    /**
     * Has no effect: the chart handles no touches.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Room kept free around the chart inside its padding, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Draws the final chart at once; there is no animation.
     */
    public void animateX(int durationMillis) {
        // The duration is ignored and the view is only redrawn, whereas MPAndroidChart animates
        // the values in over that time.
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        drawData(canvas, content);
    }

    /**
     * Draws the data, which has at least one entry, inside the given area.
     */
    protected abstract void drawData(Canvas canvas, RectF content);

    /**
     * MPAndroidChart shows the no-data text only when the data is null; this stub also shows it
     * when every set has no entries.
     */
    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (DataSet<?> set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws one value label through its set's formatter, placed at x by align, with its baseline at y.
     */
    protected void drawValue(Canvas canvas, DataSet<?> set, int dataSetIndex, Entry entry, float value,
                             float x, float y, Paint.Align align) {
        IValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : plainValueFormatter;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(align);
        canvas.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler), x, y, paint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
