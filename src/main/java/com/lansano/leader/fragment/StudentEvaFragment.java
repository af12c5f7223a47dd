/*
 * Shows student evaluation results in a list filtered by college, and opens a detail screen for a
 * tapped item. initViews sets up the list, then either hides the college picker and loads the
 * user's first college, or builds the spinner and loads with collegeId 0. Spinner picks and
 * school-selector clicks all lead to loadStudentEvaData, which fetches through LeaderApi and
 * switches between the list and the no-data view. collegeId holds the current filter and is also
 * sent to the detail screen.
 */
package com.lansano.leader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.lansano.leader.activity.StudentEvaTwoIndexActivity;
import com.lansano.leader.adapter.TeachingQualityAdapter;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.fragment.BaseFragment;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.LoginResult;
import com.lansano.leader.entity.StudentEva;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import leader.zidian.com.leaderandroid.R;

import rx.Subscriber;
import rx.functions.Action1;

public class StudentEvaFragment extends BaseFragment {

	@Bind(R.id.select_ll)
	LinearLayout selectLl;
	@Bind(R.id.school_select_tv)
	TextView schoolSelectTv;
	@Bind(R.id.college_select_sp)
	Spinner collegeSelectSp;
	@Bind(R.id.student_eva_rv)
	RecyclerView studentEvaRv;
	@Bind(R.id.no_data_view_ll)
	LinearLayout noDataView;
	private TeachingQualityAdapter teachingQualityAdapter;
	private List<String> collegeNames;
	/**
	 * Current college filter. It is set to 0 by onSchoolSelect and at startup for any role other
	 * than 7.
	 */
	private int collegeId;

	public static StudentEvaFragment newInstance() {
		Bundle args = new Bundle();
		StudentEvaFragment fragment = new StudentEvaFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_student_eva;
	}

	@Override
	protected void initViews() {
		// throttleFirst lets the first click in each 1500 ms window through and drops the rest, so
		// rapid taps trigger a single reload.
		addSubscription(RxView.clicks(schoolSelectTv).throttleFirst
				(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				onSchoolSelect();
			}
		}));
		teachingQualityAdapter = new TeachingQualityAdapter();
		studentEvaRv.setLayoutManager(new LinearLayoutManager(getActivity()));
		studentEvaRv.setAdapter(teachingQualityAdapter);
		teachingQualityAdapter.setOnOptionClickListener(new TeachingQualityAdapter.OnOptionClickListener() {
			@Override
			public void onOptionSelected(String twoIndexName) {
				Intent intent = new Intent(getActivity(), StudentEvaTwoIndexActivity.class);
				intent.putExtra("twoIndexName",twoIndexName);
				// The extra named collegeName carries the numeric collegeId that is current at the
				// moment of the tap.
				intent.putExtra("collegeName",collegeId);
				startActivity(intent);
			}
		});
		// Role 7 has no college selector and uses its first college.
		if (UserPrefs.getRoleId() == 7) {
			selectLl.setVisibility(View.GONE);
			// This requires at least one college in UserPrefs; an empty list throws here.
			collegeId = UserPrefs.getColleges().get(0).getCollegeId();
			loadStudentEvaData(collegeId);
		} else {
			initCollegeSpinner();
			collegeId = 0;
			loadStudentEvaData(collegeId);
		}

	}


	private void initCollegeSpinner() {
		collegeNames = new ArrayList<String>();
		final List<LoginResult.DataBean> colleges = UserPrefs.getColleges();
		// With no colleges the spinner gets no adapter and only a Snackbar is shown, yet initViews
		// still loads with collegeId 0.
		if (colleges == null) {
			Snackbar.make(selectLl, "加载数据失败", Snackbar.LENGTH_SHORT).show();
			return;
		}
		// Index 0 holds a placeholder label, so spinner position p maps to colleges.get(p - 1).
		// For example, position 3 selects the third college.
		collegeNames.add("学院");
		for (int i = 0; i < colleges.size(); i++) {
			collegeNames.add(colleges.get(i).getCollegeName());
		}
		ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),
				R.layout.spinner_item, collegeNames);
		arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		collegeSelectSp.setAdapter(arrayAdapter);
		collegeSelectSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the placeholder entry.
				if (position == 0) {
					return;
				}
				StudentEvaFragment.this.collegeId = colleges.get(position - 1).getCollegeId();
				loadStudentEvaData(collegeId);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@OnClick(R.id.school_select_tv)
	public void onSchoolSelect() {
		collegeId = 0;
		// Resetting the spinner to the placeholder can only report position 0, which returns
		// early, so only the load below runs.
		collegeSelectSp.setSelection(0);
		loadStudentEvaData(collegeId);
	}


	private void loadStudentEvaData(int collegeId) {
		// Each spinner pick or selector click issues a new request for the given collegeId, using
		// the teacher and role ids from UserPrefs.
		subscription = LeaderApi.getInstance()
				.getStudentEva(UserPrefs.getTeacherId(), UserPrefs.getRoleId(),
						collegeId).subscribe(new Subscriber<List<StudentEva>>() {
			@Override
			public void onNext(List<StudentEva> studentEvas) {
				showStudentEva(studentEvas);
			}

			@Override
			public void onStart() {
				super.onStart();
				// The dialog shown here is dismissed in onCompleted or in onError, whichever ends
				// the stream.
				progressDialog.show();
			}

			@Override
			public void onCompleted() {
				progressDialog.dismiss();
			}

			@Override
			public void onError(Throwable e) {
				progressDialog.dismiss();
				// On failure the adapter is given null items and the no-data view is shown in
				// place of the list.
				teachingQualityAdapter.setItems(null);
				noDataView.setVisibility(View.VISIBLE);
			}

			private void showStudentEva(List<StudentEva> studentEvas) {
				teachingQualityAdapter.setItems(studentEvas);
				noDataView.setVisibility(View.GONE);
			}
		});
		addSubscription(subscription);
	}
}
