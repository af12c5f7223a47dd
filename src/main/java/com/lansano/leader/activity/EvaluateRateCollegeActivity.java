/*
 * Shows one college's statistics as a list. onCreate reads the college name, its "sum" and "num"
 * counts and the list of major beans from the Intent; initViews turns them into
 * StudentStatisticsBean rows for StudentStatisticsAdapter. The first row always holds the
 * college's own figures, followed by rows for its majors.
 */
package com.lansano.leader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.lansano.leader.adapter.StudentStatisticsAdapter;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.entity.EvaluateRate;
import com.lansano.leader.entity.StudentStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class EvaluateRateCollegeActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private String collegeName;
    private int totalSum;
    private int levelNum;
    private List<EvaluateRate.CollegeMapListBean.MajorMapListBean> majorMapList;
    private StudentStatisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        collegeName = intent.getStringExtra("college");
        totalSum = intent.getIntExtra("sum", 0);
        levelNum = intent.getIntExtra("num", 0);
        // Must be present, since initViews calls size() on it without a null check.
        majorMapList = intent.getParcelableArrayListExtra("majors");

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_recycler_view;
    }

    private void initViews() {
        actionBar.setTitle(collegeName);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);

        adapter = new StudentStatisticsAdapter(this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        List<StudentStatisticsBean> items = new ArrayList<>();
        // Added first, so row 0 is the college and the majors follow in list order.
        items.add(new StudentStatisticsBean(collegeName, totalSum, levelNum));
        for (int i = 0; i < majorMapList.size(); i++) {
            // Majors whose level-num sum is 0 get no row: for majors A (sum 10, num 4), B (sum 0)
            // and C (sum 5, num 1), the rows are the college, A and C.
            if (majorMapList.get(i).getMajorIndexLevelNumSum() != 0) {
                items.add(new StudentStatisticsBean(
                        majorMapList.get(i).getMajorName(),
                        majorMapList.get(i).getMajorIndexLevelNumSum(),
                        majorMapList.get(i).getMajorIndexLevelNum()));
            }
        }
        adapter.setItems(items);
    }
}
