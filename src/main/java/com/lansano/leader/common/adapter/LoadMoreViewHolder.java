/*
 * ViewHolder shared by item rows and the load-more footer. A tap on a type-0 row goes to the item
 * click listener with the stored position, and a tap on the footer calls onLoadMore. A long press
 * on a type-0 row goes to the long-click listener.
 */
package com.lansano.leader.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansano.leader.common.listener.OnItemClickListener;
import com.lansano.leader.common.listener.OnItemLongClickListener;
import com.lansano.leader.common.listener.OnLoadMoreListener;

import leader.zidian.com.leaderandroid.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public TextView loadingText;
    public ProgressBar loadingProgress;
    /**
     * Written by the adapter in onBindViewHolder and reported to the listeners; it is only as
     * current as the last bind.
     */
    public int position;

    private OnItemClickListener clickListener;
    private OnLoadMoreListener loadMoreListener;
    private OnItemLongClickListener longClickListener;



    /**
     * LoadMoreViewHolder的构造方法
     *
     * @param itemView 默认的ItemView
     * @param type     Item类型
     */
    public LoadMoreViewHolder(View itemView, int type, OnItemClickListener clickListener, OnLoadMoreListener loadMoreListener
            , OnItemLongClickListener longClickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.loadMoreListener = loadMoreListener;
        this.longClickListener = longClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        // Only footer holders look up the text and progress views; for type 0 both stay null.
        if (type == 1) {
            loadingText = ButterKnife.findById(itemView, R.id.recyclerViewLoadMoreTextView);
            loadingProgress = ButterKnife.findById(itemView, R.id.recyclerViewLoadMoreProgressBar);
        }
    }

    @Override
    public void onClick(View v) {

        if (getItemViewType() == 0 && clickListener != null) {
            clickListener.onItemClick(position, v);
        } else if (getItemViewType() == 1 && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (getItemViewType() == 0 && longClickListener != null) {
            longClickListener.onItemLongClick(position, v);
        }
        // Returns true even when no listener ran, so a long press never falls through to the click
        // handler.
        return true;
    }
}
