/*
 * Callback asking for the next page once a list has been scrolled to its end.
 */
package com.lansano.leader.common.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
