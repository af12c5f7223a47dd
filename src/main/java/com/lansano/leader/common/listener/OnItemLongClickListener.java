/*
 * Callback for a long press on a list row, given its position and view.
 */
package com.lansano.leader.common.listener;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(int position, View view);
}
