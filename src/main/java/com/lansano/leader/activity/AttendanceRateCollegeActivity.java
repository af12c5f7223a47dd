/*
 * Shows attendance for one college from data the caller passes as intent extras: the college name,
 * its major list and college-wide totals. onCreate copies the extras into fields. initViews then
 * builds a college average row followed by one row per major with a nonzero headcount, and hands
 * the list to StudentStatisticsAdapter.
 */
package com.lansano.leader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lansano.leader.adapter.StudentStatisticsAdapter;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.entity.StudentStatistics;
import com.lansano.leader.entity.StudentStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

/**
 * 院系出勤率页面
 *
 */
public class AttendanceRateCollegeActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private StudentStatisticsAdapter adapter;
    private List<StudentStatistics.CollegeListBean.MajorListBean> majorList;
    private String collegeName;
    /**
     * The totals come from the "sum" and "num" extras and feed only the first, college-wide row.
     */
    private int totalSum, totalNum; //院系总人数、总出勤人数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The caller must supply "majors", since initViews iterates the list without a null check.
        // Missing "sum" or "num" extras default to 0.
        majorList = intent.getParcelableArrayListExtra("majors");
        collegeName = intent.getStringExtra("college");
        totalSum = intent.getIntExtra("sum", 0);
        totalNum = intent.getIntExtra("num", 0);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_recycler_view;
    }

    private void initViews() {
        actionBar.setTitle(collegeName);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        adapter = new StudentStatisticsAdapter(this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        List<StudentStatisticsBean> studentStatisticsBeanList = new ArrayList<>();
        // The summary row is always first. For example, sum 200 and num 180 produce the college
        // row ahead of every major row.
        studentStatisticsBeanList.add(new StudentStatisticsBean("学院平均出勤率", totalSum, totalNum));
        // Majors whose sum is 0 are dropped and the rest keep their order. For example, majors
        // A:40, B:0 and C:30 yield the rows college, A, C.
        for (int i = 0; i < majorList.size(); i++) { //只显示包含人数不为0的，过滤掉为0的专业
            if (majorList.get(i).getMajorSum() != 0)
                studentStatisticsBeanList.add(new StudentStatisticsBean(majorList.get(i).getMajorName(),
                        majorList.get(i).getMajorSum(), majorList.get(i).getMajorNum()));
        }

        adapter.setItems(studentStatisticsBeanList);
    }

}
