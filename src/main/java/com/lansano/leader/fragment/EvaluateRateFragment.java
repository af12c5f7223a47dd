/*
 * Shows evaluation completion rates as a list. The first row is an overall summary, and each other
 * row is one college or, for role 7, one major of the user's first college. initViews builds the
 * adapter and then starts the matching request. Each request runs on the io scheduler, turns the
 * response into StudentStatisticsBean rows and delivers them on the main thread, where they fill
 * the adapter and hide the loading and no-data views; on failure the no-data view is shown
 * instead. collegeMapList is written by the college-rate mapping step and read by the row click
 * handler, which hands a college's majors to EvaluateRateCollegeActivity.
 */
package com.lansano.leader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.lansano.leader.activity.EvaluateRateCollegeActivity;
import com.lansano.leader.adapter.StudentStatisticsAdapter;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.api.ResultMapper;
import com.lansano.leader.common.fragment.BaseFragment;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.EvaluateRate;
import com.lansano.leader.entity.EvaluateRateCollege;
import com.lansano.leader.entity.StudentStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EvaluateRateFragment extends BaseFragment {
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.no_data_view_ll) LinearLayout noDataView;
    @Bind(R.id.loading_view) ProgressBar loadingView;

    private StudentStatisticsAdapter adapter;
    /**
     * Raw college entries from the latest college-rate response, in the same order as rows 1
     * onward, so a clicked row can find its majors; the list is empty until that response arrives.
     */
    private List<EvaluateRate.CollegeMapListBean> collegeMapList;

    public EvaluateRateFragment() {

    }

    public static EvaluateRateFragment newInstance() {
        Bundle args = new Bundle();
        EvaluateRateFragment fragment = new EvaluateRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initViews() {
        collegeMapList = new ArrayList<>();
        adapter = new StudentStatisticsAdapter(getContext(), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //角色7只加载所属学院下各专业的完成率，其他角色加载全校及各学院的完成率
        if (UserPrefs.getRoleId() == 7) {
            loadCollegeMajors();
        } else {
            loadCollegeRates();
            // The listener is registered only on this branch, so the role-7 major list gets no
            // click handler.
            adapter.setOnItemClickListener(new StudentStatisticsAdapter.OnItemClickListener() {
                @Override public void onItemClick(String itemName, int totalNum, int collectedNum, int position) {
                    Intent intent = new Intent(getContext(), EvaluateRateCollegeActivity.class);
                    intent.putExtra("college", itemName);
                    intent.putExtra("sum", totalNum);
                    intent.putExtra("num", collectedNum);
                    // Row 0 is the school summary added first by loadCollegeRates, so list
                    // position p maps to college p - 1. For example, with two colleges, tapping
                    // row 2 sends the majors of collegeMapList.get(1). The cast succeeds only when
                    // the major list is an ArrayList, as putParcelableArrayListExtra needs.
                    intent.putParcelableArrayListExtra("majors",
                            (ArrayList<? extends Parcelable>) collegeMapList.get(position - 1).getMajorMapList());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 获取学院的评教要素完成率
     */
    public void loadCollegeRates() {
        // Builds the chain, keeps it in the inherited subscription field, then registers it with
        // addSubscription.
        subscription = LeaderApi.getInstance()
                .getEvaluateRate(UserPrefs.getTeacherId(), UserPrefs.getRoleId(), 0)
                .map(new ResultMapper<EvaluateRate>())
                .map(new Func1<EvaluateRate, List<StudentStatisticsBean>>() {
                    @Override public List<StudentStatisticsBean> call(EvaluateRate evaluateRate) {
                        // Assigned here, inside the mapping step on the io scheduler, before the
                        // rows reach onNext, so a later click reads entries that match the
                        // displayed rows.
                        collegeMapList = evaluateRate.getCollegeMapList();
                        List<StudentStatisticsBean> statisticsBeanList = new ArrayList<>();

                        //Bean类当前属性含义：标题，总数，已完成数量
                        statisticsBeanList.add(new StudentStatisticsBean("全校平均评教完成率",
                                evaluateRate.getSchoolIndexLevelNumSum(), evaluateRate.getSchoolIndexLevelNum()));

                        // Appends one row per college after the summary row, in response order;
                        // two colleges give three rows in total.
                        for (int i = 0; i < evaluateRate.getCollegeMapList().size(); i++) {
                            StudentStatisticsBean bean = new StudentStatisticsBean(evaluateRate.getCollegeMapList()
                                    .get(i)
                                    .getCollegeName(),
                                    evaluateRate.getCollegeMapList().get(i).getCollegeIndexLevelNumSum(),
                                    evaluateRate.getCollegeMapList().get(i).getCollegeIndexLevelNum());
                            statisticsBeanList.add(bean);
                        }
                        return statisticsBeanList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<StudentStatisticsBean>>() {
                    @Override public void onCompleted() {

                    }

                    // A failure in the request or in either mapping step lands here; the spinner
                    // is hidden and the no-data view shown, and rows already in the adapter are
                    // left in place.
                    @Override public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override public void onNext(List<StudentStatisticsBean> studentStatisticsBeanList) {
                        showStatistics(studentStatisticsBeanList);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Runs on the main thread from onNext; it replaces the adapter's rows and hides both
     * placeholder views.
     */
    private void showStatistics(List<StudentStatisticsBean> beanList) {
        adapter.setItems(beanList);
        noDataView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 获取学院下的所有专业的评教要素完成率
     */
    private void loadCollegeMajors() {
        // Requests the majors of the first entry in the stored college list, so that list must
        // hold at least one college or get(0) throws before any request starts. Unlike
        // loadCollegeRates, this chain sets no unsubscribeOn and is passed straight to
        // addSubscription.
        addSubscription(LeaderApi.getInstance()
                .getEvaluateRateCollege(UserPrefs.getTeacherId(), UserPrefs.getRoleId(),
                        UserPrefs.getColleges().get(0).getCollegeId())
                .map(new ResultMapper<EvaluateRateCollege>())
                .map(new Func1<EvaluateRateCollege, List<StudentStatisticsBean>>() {
                    @Override public List<StudentStatisticsBean> call(EvaluateRateCollege evaluateRateCollege) {
                        List<StudentStatisticsBean> statisticsBeans = new ArrayList<>();

                        //Bean类当前属性含义：标题，总数，已完成数量
                        statisticsBeans.add(new StudentStatisticsBean("学院平均教评完成率",
                                evaluateRateCollege.getCollegeIndexLevelNumSum(),
                                evaluateRateCollege.getCollegeIndexLevelNum()));
                        // Adds one row per major after the college summary row; the major entries
                        // are not kept, because this list has no click handler that would need
                        // them.
                        for (int i = 0; i < evaluateRateCollege.getMajorMapList().size(); i++) {
                            StudentStatisticsBean bean = new StudentStatisticsBean(evaluateRateCollege.getMajorMapList()
                                    .get(i)
                                    .getMajorName(),
                                    evaluateRateCollege.getMajorMapList().get(i).getMajorIndexLevelNumSum(),
                                    evaluateRateCollege.getMajorMapList().get(i).getMajorIndexLevelNum());
                            statisticsBeans.add(bean);
                        }
                        return statisticsBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<StudentStatisticsBean>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    // Gives the same result as showStatistics, with the spinner hidden first.
                    @Override public void onNext(List<StudentStatisticsBean> statisticsBeans) {
                        loadingView.setVisibility(View.GONE);
                        adapter.setItems(statisticsBeans);
                        noDataView.setVisibility(View.GONE);
                    }
                }));
    }

}
