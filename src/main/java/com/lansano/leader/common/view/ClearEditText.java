/*
 * Text field that shows a clear button on the right while it is focused and holds text; a tap in
 * that right-hand region empties the field. The text watcher and the focus listener both call
 * setCompoundDrawables, whose override stores the last non-null right drawable in clearDrawable
 * and records in hasClearDrawable whether one is showing. onTouchEvent uses both to decide whether
 * a tap clears.
 */
package com.lansano.leader.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lansano.leader.common.session.DensityUtil;

public class ClearEditText extends EditText {
    private Drawable clearDrawable;
    private Drawable topDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 8dp left and right padding; the existing vertical padding is kept.
        int dip2px = DensityUtil.dip2px(getContext(), 8);
        setPadding(dip2px, this.getPaddingTop(), dip2px, this.getPaddingBottom()); // 设置左右内边距
        // Run once so the drawables match the initial text and focus.
        refreshDrawables();
        this.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDrawables();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Losing focus always hides the clear drawable, even when text is present.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (getText().toString().length() == 0) {
                        setCompoundDrawables(null, topDrawable, null, null);
                    } else {
                        setCompoundDrawables(null, topDrawable, clearDrawable, null);
                    }
                } else {
                    setCompoundDrawables(null, topDrawable, null, null);
                }
            }
        });
    }

    private void refreshDrawables() {
        // Same rule as the focus listener: the clear drawable shows only while focused and
        // non-empty.
        if (getText().toString().length() != 0 && this.isFocused()) {
            setCompoundDrawables(null, topDrawable, clearDrawable, null);
        } else {
            setCompoundDrawables(null, topDrawable, null, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        clearDrawable = null;
        topDrawable = null;
        bounds = null;
    }

    /**
     * True while the last setCompoundDrawables call had a non-null right drawable.
     */
    private boolean hasClearDrawable = false;
    private Rect bounds;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP && this.length() != 0 && hasClearDrawable) {
            bounds = clearDrawable.getBounds();
            int x = (int) event.getX();
            // The hit area is twice the drawable's width from the right edge: with a 400px-wide
            // field and a 40px drawable, taps at x above 320 clear.
            if (x > this.getWidth() - bounds.width() * 2) {
                setText("");
                // Turned into a cancel so the superclass does not handle the release as an
                // ordinary tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        // A null right only hides the button; clearDrawable keeps the last non-null value so it
        // can be shown again.
        if (right != null) {
            clearDrawable = right;
            hasClearDrawable = true;
        } else {
            hasClearDrawable = false;
        }
        if (left != null) {
            topDrawable = left;
        }
        // left and top are passed on swapped: the drawable given as top is drawn on the left, and
        // the one given as left is drawn on top.
        super.setCompoundDrawables(top, left, right, bottom);
    }
}
