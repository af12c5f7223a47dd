/*
 * Pairs a tab layout with a view pager whose two-page adapter supplies both the page fragments and
 * the tab titles.
 */
package com.lansano.leader.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.lansano.leader.common.fragment.BaseFragment;

import leader.zidian.com.leaderandroid.R;

/**
 * 定制服务：已定服务与添加服务两个标签页
 */

public class CustomizedServiceFragment extends BaseFragment {


	@Bind(R.id.tl_custom_service)
	TabLayout tlCustomService;
	@Bind(R.id.vp_custom_service)
	ViewPager vpCustomService;

	public static CustomizedServiceFragment newInstance() {
		Bundle args = new Bundle();
		CustomizedServiceFragment fragment = new CustomizedServiceFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_teaching_quanlity;
	}

	@Override
	protected void initViews() {
		// The child fragment manager makes the page fragments belong to this fragment rather than
		// to its activity.
		ServicePagerAdapter adapter = new ServicePagerAdapter(getChildFragmentManager());
		vpCustomService.setAdapter(adapter);
		// This is called after setAdapter, so the tabs are built at once from the adapter's page
		// titles.
		tlCustomService.setupWithViewPager(vpCustomService);
	}

	static class ServicePagerAdapter extends FragmentPagerAdapter {

		public ServicePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 yields NotAddedServiceFragment; FragmentPagerAdapter calls
			// getItem only when the manager holds no fragment for that position yet.
			return position == 0 ? AddedFragment.newInstance() : NotAddedServiceFragment.newInstance();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return position == 0 ? "已定服务" : "添加服务";
		}

		@Override
		public int getCount() {
			// This count must stay in step with the two-way choice in getItem and getPageTitle.
			return 2;
		}
	}

}
