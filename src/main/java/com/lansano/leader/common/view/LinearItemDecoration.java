/*
 * A RecyclerView decoration that reserves a strip of width pixels under each item and fills it
 * with the paint's colour. GridItemDecoration reuses the paint and width.
 */
package com.lansano.leader.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given colour and width below each row of a list.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Protected so the grid subclass draws with the same colour and width.
     */
    protected final Paint paint = new Paint();
    protected final int width;

    public LinearItemDecoration(Context context, int color, int width) {
        paint.setColor(color);
        this.width = width;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; this creates the gap that onDraw paints into.
        outRect.set(0, 0, 0, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached to the RecyclerView are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
