/*
 * Extends the list divider to grids by reserving and painting a strip on each cell's right edge as
 * well as its bottom.
 */
package com.lansano.leader.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividers of the given colour and width to the right of and below each cell of a grid.
 */
public class GridItemDecoration extends LinearItemDecoration {

    public GridItemDecoration(Context context, int color, int width) {
        super(context, color, width);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves width pixels to the right of and below every cell, and none on the top or left.
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The inherited pass paints the strip under each cell. This loop adds the right-hand
        // strip, running it width past the bottom so the corner where the two strips meet is
        // filled.
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
        }
    }
}
