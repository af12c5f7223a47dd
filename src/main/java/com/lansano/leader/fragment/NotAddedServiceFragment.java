/*
 * Shows a three-column grid of service items from MainItemTypeAdapter and opens a screen for the
 * tapped item, chosen by the item's title text. Three titles lead to their own activities. Every
 * other title opens IntroductionActivity with the title passed along, so a new item reaches that
 * screen without changes here unless it needs its own activity.
 */
package com.lansano.leader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lansano.leader.activity.DataQuestionnaireActivity;
import com.lansano.leader.activity.EmploymentQualityActivity;
import com.lansano.leader.activity.EnrolAdaptationActivity;
import com.lansano.leader.activity.IntroductionActivity;
import com.lansano.leader.adapter.MainItemTypeAdapter;
import com.lansano.leader.common.fragment.BaseFragment;

import leader.zidian.com.leaderandroid.R;

public class NotAddedServiceFragment extends BaseFragment {
    @Bind(R.id.recycler_view) RecyclerView recyclerView;

    public NotAddedServiceFragment() {
    }

    public static NotAddedServiceFragment newInstance() {
        Bundle args = new Bundle();
        NotAddedServiceFragment fragment = new NotAddedServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_recycler_view;
    }

    @Override
    protected void initViews() {
        MainItemTypeAdapter typeAdapter = new MainItemTypeAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(typeAdapter);
        // Titles are compared by exact string match, so renaming an item in the adapter sends it
        // to the fallback branch unless these strings are changed to match.
        typeAdapter.setItemClickListener(new MainItemTypeAdapter.OnItemTypeClickListener() {
            @Override
            public void onTypeSelected(String itemTitle) {
                if ("入学适应性".equals(itemTitle)) {
                    openActivity(EnrolAdaptationActivity.class);
                } else if ("就业质量".equals(itemTitle)) {
                    openActivity(EmploymentQualityActivity.class);
                } else if ("教育数据分析师培训".equals(itemTitle)) {
                    openActivity(DataQuestionnaireActivity.class);
                } else {
                    // In the fallback branch the title is passed under the "title" extra to the
                    // introduction screen.
                    Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                    intent.putExtra("title", itemTitle);
                    startActivity(intent);
                }
            }
        });
    }
}
