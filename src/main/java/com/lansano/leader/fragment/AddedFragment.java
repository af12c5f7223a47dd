/*
 * Shows only the empty-state view over a recycler layout; it serves as the first page of the
 * customized service tabs.
 */
package com.lansano.leader.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lansano.leader.common.fragment.BaseFragment;

import leader.zidian.com.leaderandroid.R;

/**
 *已定服务 定制服务
 */

public class AddedFragment extends BaseFragment {

	@Bind(R.id.no_data_view_ll)
	LinearLayout noDataView;

	/**
	 * The arguments bundle stays empty and nothing reads it.
	 */
	public static AddedFragment newInstance(){
        Bundle args=new Bundle();
        AddedFragment fragment=new AddedFragment();
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_service_recycler_view;
	}

	@Override
	protected void initViews() {
		// No adapter is set and no request is made, so this page always shows the no-data view;
		// noDataView must already be bound or this throws.
		noDataView.setVisibility(View.VISIBLE);
	}

	@Bind(R.id.recycler_view)
	RecyclerView recyclerView;
}
