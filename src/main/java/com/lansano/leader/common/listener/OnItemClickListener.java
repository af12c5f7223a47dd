/*
 * Callback for a tap on a list row, given its adapter position and view.
 */
package com.lansano.leader.common.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
