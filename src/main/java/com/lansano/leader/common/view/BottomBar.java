/*
 * A horizontal tab strip. addItem appends a BottomBarTab, gives it an equal share of the width and
 * routes its clicks to select. select tracks currentPosition, flips the selected state of the old
 * and new tab, and notifies the listener. A tap on the current tab is reported as a reselection
 * instead.
 */
package com.lansano.leader.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTab. A tap selects that tab and reports it; the first tab starts selected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is the count before adding, so tabs are numbered 0, 1, 2 in the order
        // addItem is called.
        tab.setTabPosition(tabs.size());
        // A width of zero with weight 1 splits the bar evenly among all tabs.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.getTabPosition());
            }
        });
        tabs.add(tab);
        addView(tab);
        // Returns this so addItem calls can be chained.
        return this;
    }

    private void select(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        // Example: tab 0 is current and tab 2 is tapped. Tab 0 is deselected and tab 2 selected,
        // then the listener gets onTabSelected(2, 0) followed by onTabUnselected(0).
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
