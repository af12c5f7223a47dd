/*
 * Shows first-level evaluation indexes for colleague or supervisor evaluations, chosen by the
 * evaType argument; a row click opens ColleagueEvaTwoIndexActivity with that index's second-level
 * list. For role id 7 the college selector is hidden and the first stored college is loaded. Other
 * roles pick a college from a spinner of stored colleges, and the school text resets the id to 0.
 * Every load goes through loadEvaluations, which sends the request on an io thread and then
 * updates the adapter, the evaluations list and the no-data view on the main thread.
 */
package com.lansano.leader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.lansano.leader.activity.ColleagueEvaTwoIndexActivity;
import com.lansano.leader.adapter.ColleagueEvaAdapter;
import com.lansano.leader.api.ResultMapper;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.fragment.BaseFragment;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.ColleagueEvaluate;
import com.lansano.leader.entity.LoginResult;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *教学质量评价一级
 */

public class ColleagueEvaFragment extends BaseFragment {

    @Bind(R.id.teacher_eva_detail_list_rv)
    RecyclerView teacherEvaDetailListRv;
    @Bind(R.id.select_ll)
    LinearLayout selectLl;
    @Bind(R.id.school_select_tv)
    TextView schoolSelectTv;
    @Bind(R.id.college_select_sp)
    Spinner collegeSelectSp;
    @Bind(R.id.no_data_view_ll)
    LinearLayout noDataView;
    /**
     * The id of the current selection, 0 when no college is chosen; each row click sends it along.
     */
    private int collegeId;
    /**
     * Holds the same list the adapter shows, so a click's position indexes it directly; it is
     * replaced on each successful load.
     */
    private List<ColleagueEvaluate> evaluations;
    private ColleagueEvaAdapter adapter;
    /**
     * Kept in the arguments bundle, so a fragment that the system recreates reads it back. A value
     * of 2 loads colleague evaluations and 3 loads supervisor evaluations; any other value loads
     * nothing.
     */
    private int evaType;

    public static ColleagueEvaFragment newInstance(int evaType) {
        Bundle args = new Bundle();
        args.putInt("evaType", evaType);
        ColleagueEvaFragment fragment = new ColleagueEvaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_eva_detail;
    }

    @Override
    protected void initViews() {
        // getArguments is null for an instance created without arguments, which throws
        // NullPointerException here.
        evaType = getArguments().getInt("evaType");
        evaluations = new ArrayList<>();
        adapter = new ColleagueEvaAdapter();
        teacherEvaDetailListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        teacherEvaDetailListRv.setAdapter(adapter);
        adapter.setOnEvaluationClickListener(new ColleagueEvaAdapter.OnColleagueEvaClickListener() {
            @Override
            public void onEvaluationClick(String indexName, float indexScore, int position) {
                Intent it = new Intent(getContext(), ColleagueEvaTwoIndexActivity.class);
                it.putExtra("indexName", indexName);
                it.putExtra("indexScore", indexScore);
                it.putExtra("collegeName", collegeId);
                // The cast requires getTwoIndexList to return an ArrayList; unlike the attendance
                // list, there is no header row, so no offset is applied.
                it.putParcelableArrayListExtra("twoIndexList", (ArrayList<? extends Parcelable>) evaluations.get(position).getTwoIndexList());
                startActivity(it);
            }
        });

        if (UserPrefs.getRoleId() == 7) {
            selectLl.setVisibility(View.GONE);
            // get(0) is read without a check, so this throws if UserPrefs holds no colleges.
            collegeId = UserPrefs.getColleges().get(0).getCollegeId();
            loadEvaluations(collegeId);
        } else {
            initCollegeSpinner();
            // Starts at 0, the same id that onSchoolSelect sends.
            collegeId = 0;
            loadEvaluations(collegeId);
        }
    }

    /**
     * Fills the spinner with a placeholder entry and then every stored college name, in the order
     * of UserPrefs.getColleges(); with no stored colleges it shows a Snackbar and leaves the
     * spinner without an adapter or listener.
     */
    private void initCollegeSpinner() {
        List<String> list = new ArrayList<>();
        final List<LoginResult.DataBean> colleges = UserPrefs.getColleges();
        if (colleges == null) {
            Snackbar.make(selectLl, "加载数据失败", Snackbar.LENGTH_SHORT).show();
        } else {
            list.add("学院");
            for (int i = 0; i < colleges.size(); i++) {
                list.add(colleges.get(i).getCollegeName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, list);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            collegeSelectSp.setAdapter(adapter);
            collegeSelectSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Position 0 is ignored, which covers both the selection a spinner reports
                    // when its adapter is first set and the reset from onSchoolSelect, so neither
                    // starts a load. Example: colleges with ids 11 and 12 sit at positions 1 and
                    // 2, and picking position 2 reads colleges.get(1) and loads id 12.
                    if (position != 0) {
                        collegeId = colleges.get(position - 1).getCollegeId();
                        loadEvaluations(collegeId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @OnClick(R.id.school_select_tv)
    public void onSchoolSelect() {
        collegeId = 0;
        // Moving the spinner back to the placeholder fires the listener with position 0, which
        // loads nothing, so the explicit load below is the only request.
        collegeSelectSp.setSelection(0);
        loadEvaluations(0);
    }

    public void loadEvaluations(int id) {
        if (evaType == 2) {
            loadColleagueEvaluations(id);
        } else if (evaType == 3) {
            loadSupervisorEvaluations(id);
        }
    }

    public void loadColleagueEvaluations(int id) {
        // subscribeOn puts the request on an io thread; observeOn comes before map, so
        // ResultMapper and the subscriber both run on the main thread, where the views may be
        // touched.
        addSubscription(LeaderApi.getInstance()
                .getColleagueEva(UserPrefs.getTeacherId(), UserPrefs.getRoleId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResultMapper())
                .subscribe(new Subscriber<List<ColleagueEvaluate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the no-data view changes here; the adapter rows and evaluations
                        // keep the previous result, so clicks still open that result's entries.
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ColleagueEvaluate> colleagueEvaluates) {
                        showData(colleagueEvaluates);
                    }

                    public void showData(List<ColleagueEvaluate> colleagueEvaluates) {
                        // evaluations is updated together with the adapter, so a later click reads
                        // the same list the rows show.
                        noDataView.setVisibility(View.GONE);
                        adapter.setEvaluations(colleagueEvaluates);
                        evaluations = colleagueEvaluates;
                    }
                })
        );
    }

    public void loadSupervisorEvaluations(int id) {
        // Same flow as loadColleagueEvaluations, but it calls the supervisor evaluation endpoint.
        addSubscription(LeaderApi.getInstance()
                .getSupervisorEva(UserPrefs.getTeacherId(), UserPrefs.getRoleId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResultMapper())
                .subscribe(new Subscriber<List<ColleagueEvaluate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ColleagueEvaluate> colleagueEvaluates) {
                        showData(colleagueEvaluates);
                    }

                    public void showData(List<ColleagueEvaluate> colleagueEvaluates) {
                        noDataView.setVisibility(View.GONE);
                        adapter.setEvaluations(colleagueEvaluates);
                        evaluations = colleagueEvaluates;
                    }
                })
        );
    }

}
