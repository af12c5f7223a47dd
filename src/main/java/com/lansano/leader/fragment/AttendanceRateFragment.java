/*
 * Loads attendance statistics once and lists them as rows of average course attendance. For role
 * id 7 it lists the first returned college followed by its majors, with no row clicks. For every
 * other role it lists the whole school followed by each college, and a click on a college row
 * opens AttendanceRateCollegeActivity with that college's majors. Both paths map the server
 * response into StudentStatisticsBean rows and register the subscription. On success they hide the
 * loading view and fill the adapter; on error they show the no-data view.
 */
package com.lansano.leader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.lansano.leader.activity.AttendanceRateCollegeActivity;
import com.lansano.leader.adapter.StudentStatisticsAdapter;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.fragment.BaseFragment;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.StudentStatistics;
import com.lansano.leader.entity.StudentStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

import rx.Subscriber;
import rx.functions.Func1;

/**
 *各学院、专业平均学科出勤率
 */

public class AttendanceRateFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_data_view_ll)
    LinearLayout noDataView;
    @Bind(R.id.loading_view)
    ProgressBar loadingView;
    /**
     * Receives the mapped rows through setItems on each successful load.
     */
    private StudentStatisticsAdapter adapter;
    /**
     * The colleges that get a row in loadStatistics, in row order; row clicks read the majors from
     * it.
     */
    private List<StudentStatistics.CollegeListBean> collegeList;

    public static AttendanceRateFragment newInstance() {
        Bundle args = new Bundle();
        AttendanceRateFragment fragment = new AttendanceRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initViews() {
        adapter = new StudentStatisticsAdapter(this.getContext(), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
        // Starts empty and is replaced when loadStatistics maps a response.
        collegeList = new ArrayList<>();
        // The role is checked only here, so a different role takes effect only when the views are
        // initialised again.
        if (UserPrefs.getRoleId() == 7) {
            loadMajorStatistics();
        } else {
            loadStatistics();
            adapter.setOnItemClickListener(new StudentStatisticsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String college, int sum, int num, int position) {
                    Intent intent = new Intent(AttendanceRateFragment.this.getContext(), AttendanceRateCollegeActivity.class);
                    intent.putExtra("college", college);
                    intent.putExtra("sum", sum);
                    intent.putExtra("num", num);
                    // position - 1 skips the school-wide row that toStatisticsBeans puts first, so
                    // row 1 reads collegeList.get(0); the cast requires getMajorList to return an
                    // ArrayList.
                    intent.putParcelableArrayListExtra("majors", (ArrayList<? extends Parcelable>) collegeList.get(position - 1).getMajorList());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Requests statistics for the current teacher and role. A null college list or any other
     * exception thrown while mapping reaches onError, which shows the no-data view.
     */
    private void loadStatistics() {
        subscription = LeaderApi.getInstance()
                .getStudentStatistics(UserPrefs.getTeacherId(), UserPrefs.getRoleId())
                .map(new Func1<StudentStatistics, List<StudentStatisticsBean>>() {
                    @Override
                    public List<StudentStatisticsBean> call(StudentStatistics studentStatistics) {
                        return toStatisticsBeans(studentStatistics);
                    }

                    // Example: colleges A (sum 10), B (sum 0) and C (sum 5) give the rows school,
                    // A, C and a collegeList of [A, C]; a click on C at position 2 reads
                    // collegeList.get(1), which is C.
                    public List<StudentStatisticsBean> toStatisticsBeans(StudentStatistics studentStatistics) {
                        // Kept on the fragment so the click handler can reach the major list of the
                        // college in each row.
                        collegeList = new ArrayList<>();
                        List<StudentStatisticsBean> list = new ArrayList<>();
                        // The school-wide row is always added, so a successful response never
                        // yields an empty list.
                        list.add(new StudentStatisticsBean("全校平均课程出勤率", studentStatistics.getSchoolSum(), studentStatistics.getSchoolNum()));
                        for (int i = 0; i < studentStatistics.getCollegeList().size(); i++) {
                            // A college with a sum of 0 gets neither a row nor a collegeList
                            // entry; skipping it in only one of the two would shift every later
                            // click onto the wrong college.
                            if (studentStatistics.getCollegeList().get(i).getCollegeSum() != 0) {
                                collegeList.add(studentStatistics.getCollegeList().get(i));
                                list.add(new StudentStatisticsBean(studentStatistics.getCollegeList().get(i).getCollegeName(),
                                        studentStatistics.getCollegeList().get(i).getCollegeSum(),
                                        studentStatistics.getCollegeList().get(i).getCollegeNum()));
                            }
                        }
                        return list;
                    }
                })
                .subscribe(new Subscriber<List<StudentStatisticsBean>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this path shows the no-data view, and the adapter keeps whatever
                        // rows it already had.
                        loadingView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<StudentStatisticsBean> studentStatisticsBeen) {
                        showData(studentStatisticsBeen);
                    }

                    public void showData(List<StudentStatisticsBean> beans) {
                        // Both status views are hidden before the rows are handed over, even when
                        // only the school row is present.
                        loadingView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.GONE);
                        adapter.setItems(beans);
                    }
                });
        // subscription is an inherited field that each load overwrites before passing it to
        // addSubscription.
        addSubscription(subscription);
    }

    /**
     * Sends the same request as loadStatistics, but builds the rows from the first college and its
     * majors; the Log.e calls only trace the subscriber's steps under the HTTP tag.
     */
    private void loadMajorStatistics() {
        Log.e("HTTP", "test");
        subscription = LeaderApi.getInstance()
                .getStudentStatistics(UserPrefs.getTeacherId(), UserPrefs.getRoleId())
                .map(new Func1<StudentStatistics, List<StudentStatisticsBean>>() {
                    @Override
                    public List<StudentStatisticsBean> call(StudentStatistics studentStatistics) {
                        return toStatisticsBeans(studentStatistics);
                    }

                    public List<StudentStatisticsBean> toStatisticsBeans(StudentStatistics studentStatistics) {
                        List<StudentStatisticsBean> list = new ArrayList<>();
                        // get(0) throws on an empty college list, and inside map that exception
                        // goes to onError, so the no-data view appears.
                        list.add(new StudentStatisticsBean("学院平均出勤率",
                                studentStatistics.getCollegeList().get(0).getCollegeSum(),
                                studentStatistics.getCollegeList().get(0).getCollegeNum()));
                        for (int i = 0; i < studentStatistics.getCollegeList().get(0).getMajorList().size(); i++) {
                            // Majors with a sum of 0 are left out; for example, majors with sums
                            // 4, 0 and 7 give the college row plus two major rows.
                            if (studentStatistics.getCollegeList().get(0).getMajorList().get(i).getMajorSum() != 0) {
                                int sum = studentStatistics.getCollegeList().get(0).getMajorList().get(i).getMajorSum();
                                int num = studentStatistics.getCollegeList().get(0).getMajorList().get(i).getMajorNum();
                                list.add(new StudentStatisticsBean(studentStatistics.getCollegeList().get(0).getMajorList().get(i).getMajorName(), sum, num));
                            }
                        }
                        return list;
                    }
                })
                .subscribe(new Subscriber<List<StudentStatisticsBean>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.e("HTTP", "onStart");
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("HTTP", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("HTTP", "onError");
                        loadingView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<StudentStatisticsBean> studentStatisticsBeen) {
                        showData(studentStatisticsBeen);
                    }

                    public void showData(List<StudentStatisticsBean> beans) {
                        Log.e("HTTP", "onNext");
                        noDataView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        adapter.setItems(beans);
                    }
                });
        addSubscription(subscription);
    }
}
