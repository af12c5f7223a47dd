/*
 * Lists question categories, each row showing an icon and a name, and hands a tapped row's
 * category name to a listener. Row count and names come from CategoryNames.categories, and each
 * row's icon comes from iconResIds at the same index. Every holder subscribes to clicks on its row
 * when it is created and adds that subscription to one composite the adapter owns, so unsubscribe
 * ends them all together.
 */
package com.lansano.leader.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lansano.leader.api.CategoryNames;

import java.util.concurrent.TimeUnit;

import leader.zidian.com.leaderandroid.R;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainItemTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemTypeClickListener itemClickListener;
    /**
     * Shared by every holder and created once with the adapter, so after unsubscribe the composite
     * ends at once any subscription that a later holder adds.
     */
    private CompositeSubscription clickSubscription = new CompositeSubscription();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_questionnaire_type, parent, false);
        return new ItemTypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemTypeHolder) {
            ((ItemTypeHolder) holder).itemTypeIv.setImageResource(iconResIds[position]);
            ((ItemTypeHolder) holder).itemTypeTv.setText(CategoryNames.categories.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return CategoryNames.categories.size();
    }

    class ItemTypeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_type_iv)
        ImageView itemTypeIv;
        @Bind(R.id.item_type_tv)
        TextView itemTypeTv;

        ItemTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // throttleFirst passes the first click and drops any further clicks on this row within
            // the next 2000 ms, so a double tap reports only once.
            clickSubscription.add(RxView.clicks(itemView).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new
                    Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (itemClickListener != null) {
                                // Reads the holder's current adapter position at click time, since
                                // a recycled holder is reused for other rows after this
                                // constructor ran.
                                itemClickListener.onTypeSelected(CategoryNames.categories.get(getAdapterPosition()));
                            }
                        }
                    }));
        }
    }

    public void setItemClickListener(OnItemTypeClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Ends the click subscriptions of all rows. Can be called more than once; later calls do
     * nothing.
     */
    public void unsubscribe() {
        if (clickSubscription != null) {
            if (!clickSubscription.isUnsubscribed())
                clickSubscription.unsubscribe();
        }
    }

    //回调方法
    public interface OnItemTypeClickListener {
        void onTypeSelected(String categoryName);
    }

    /**
     * The icon for each category, matched to CategoryNames.categories by index.
     */
    private static final int[] iconResIds = {
            R.drawable.ic_enrol_adaptation,
            R.drawable.ic_employment_quality,
            R.drawable.ic_train,
            R.drawable.ic_ranking_list,
            R.drawable.ic_course_level,
            R.drawable.ic_club_activities,
            R.drawable.ic_student_improvement,
            R.drawable.ic_teacher_improvement,
            R.drawable.ic_students_quality,
            R.drawable.ic_others,
    };
}
