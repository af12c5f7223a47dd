// Stand-in for the SwipeBackLayout library's SwipeBackActivityHelper, written from this app's callers.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a layer over an activity's content that closes the activity when the content is dragged
 * from the left edge past a third of its width.
 */
public class SwipeBackActivityHelper {

    private final Activity activity;
    private SwipeLayer layer;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called in onCreate: prepares the layer.
     */
    public void onActivityCreate() {
        // Only the layer is built; the library also makes the window background transparent, so
        // the screen below shows during a drag.
        layer = new SwipeLayer(activity);
    }

    /**
     * Called in onPostCreate: moves the window's content into the layer.
     */
    public void onPostCreate() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layer.addView(content);
        decor.addView(layer);
    }

    public View findViewById(int id) {
        return layer == null ? null : layer.findViewById(id);
    }

    private class SwipeLayer extends FrameLayout {

        private final float edgeSize;
        private float startX;
        private boolean dragging;

        SwipeLayer(Context context) {
            super(context);
            edgeSize = 20 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < edgeSize) {
                dragging = true;
                startX = event.getX();
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragging) {
                return false;
            }
            View content = getChildAt(0);
            float distance = Math.max(0, event.getX() - startX);
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(distance);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // The library's default threshold is 0.3 of the width, and it also closes on a
                    // fast rightward fling.
                    if (event.getAction() == MotionEvent.ACTION_UP && distance > getWidth() / 3f) {
                        activity.finish();
                    } else {
                        content.setTranslationX(0);
                    }
                    break;
            }
            return true;
        }
    }
}
