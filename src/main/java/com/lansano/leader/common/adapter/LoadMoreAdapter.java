/*
 * Generic RecyclerView adapter over a list of items that, when a load-more listener is set and the
 * list is non-empty, adds one footer row of view type 1 whose text and spinner follow loadState.
 * The items and loadState setters redraw the whole list, and each footer holder receives the
 * listeners when it is created. onCreateViewHolder builds only the footer holder, and
 * onBindViewHolder fills only footer content.
 */
package com.lansano.leader.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansano.leader.common.listener.OnItemClickListener;
import com.lansano.leader.common.listener.OnItemLongClickListener;
import com.lansano.leader.common.listener.OnLoadMoreListener;

import java.util.Collections;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private String keyword;
    /**
     * onBindViewHolder reads this for the footer; values other than 0, 1 and 2 leave the footer
     * text and spinner as they were last bound.
     */
    private int loadState;
    private OnItemClickListener clickListener;
    private List<T> items = Collections.emptyList();
    private OnLoadMoreListener loadMoreListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Must be set before the footer is created, because onCreateViewHolder inflates through
     * LayoutInflater.from(context).
     */
    public Context context;
    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference and redraws everything; later changes to that list need
     * another notify call.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /*点击监听*/
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    /*加载监听*/
    public OnLoadMoreListener getLoadMoreListener(){
        return  loadMoreListener;
    }
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /*长按监听*/
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    public OnItemLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public int getLoadState()
    {
        return loadState;
    }

    /*0：加载中，1：已加载全部，2：加载更多*/
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }





    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        //添加加载更多的ViewType
        if(viewType == 1) {

            // Inflating with a null parent drops the XML's layout params, so the next line sets
            // full-width, wrap-content params by hand.
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_loadmore,null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new LoadMoreViewHolder(view,viewType,getClickListener(),getLoadMoreListener(),getLongClickListener());
        }
        return holder;
    }
    //可上拉刷新的Item逻辑
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be a LoadMoreViewHolder for this cast; the stored position is what
        // that holder's click callbacks report.
        LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;

        viewHolder.position = position;

        if(getItemViewType(position) == 1) {

            switch(getLoadState()) {
                case 0:
                    viewHolder.loadingText.setText("加载中...");
                    viewHolder.loadingProgress.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewHolder.loadingText.setText("已加载全部");
                    viewHolder.loadingProgress.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.loadingText.setText("加载更多");
                    viewHolder.loadingProgress.setVisibility(View.GONE);
                    break;
            }

        }
    }


    /**
     * 获取数量
     */
//有上拉刷新的Item逻辑
    @Override
    public int getItemCount() {
        // The footer counts only when a listener is set and there is at least one item: 3 items
        // give 4 rows, and an empty list gives 0, so no footer shows.
        return getLoadMoreListener() != null && items.size()!=0 ? items.size() + 1
                : items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The last row is the footer: with 3 items and a listener the count is 4, so position 3
        // gives 3 + 1 == 4 and type 1, while positions 0 to 2 are type 0.
        return getLoadMoreListener() != null && position + 1 == getItemCount() ? 1 : 0;
    }

}
