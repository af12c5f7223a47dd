/*
 * Lets the user pick a school from two lists: provinces in one, the chosen province's schools in
 * the other. onCreate wires both RecyclerViews and their click listeners, then loadSchools fetches
 * the provinces. When they arrive, onNext stores them and shows the first province's schools
 * through showSchools. The provinces and schools fields hold exactly what the two adapters
 * display, so a click position indexes straight into them. Picking a school returns it with
 * RESULT_OK and closes the screen.
 */
package com.lansano.leader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lansano.leader.adapter.ProvinceAdapter;
import com.lansano.leader.adapter.SchoolsAdapter;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.entity.School;

import java.util.List;

import leader.zidian.com.leaderandroid.R;

import rx.Subscriber;

/**
 * 选择学校页面：左侧为省份，右侧为所选省份的学校；点选的学校以 extra "school" 返回给登录页。
 */
public class ChooseSchoolActivity extends BaseActivity {

    private ProvinceAdapter provinceAdapter = new ProvinceAdapter();
    private SchoolsAdapter schoolsAdapter = new SchoolsAdapter();
    /**
     * The list last handed to provinceAdapter; province click positions index into it.
     */
    private List<School> provinces;
    /**
     * The schools last handed to schoolsAdapter; showSchools sets this and the adapter together,
     * so a click position picks the school the user saw.
     */
    private List<School.SchoolBean> schools;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle(R.string.choose_school);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        RecyclerView provinceRv = ButterKnife.findById(this, R.id.province_rv);
        RecyclerView schoolRv = ButterKnife.findById(this, R.id.school_rv);
        provinceRv.setLayoutManager(new LinearLayoutManager(this));
        provinceRv.setAdapter(provinceAdapter);
        schoolRv.setLayoutManager(new LinearLayoutManager(this));
        schoolRv.setAdapter(schoolsAdapter);
        provinceAdapter.setOnProvinceClickListener(new ProvinceAdapter.OnProvinceClickListener() {
            @Override
            public void onProvinceSelected(int position) {
                // Swaps the school list to the tapped province's schools.
                showSchools(provinces.get(position).getSchools());
            }
        });
        schoolsAdapter.setOnSchoolClickListener(new SchoolsAdapter.OnSchoolClickListener() {
            @Override
            public void onSchoolSelected(int position) {
                Intent data = new Intent();
                // SchoolBean is Serializable, which is what lets it travel as an intent extra.
                data.putExtra("school", schools.get(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        loadSchools();
    }

    private void loadSchools() {
        // The subscription goes into the inherited subscription field. The progress dialog opens
        // when the call starts and is dismissed on both completion and error, so it does not stay
        // up after either.
        subscription = LeaderApi.getInstance().getSchools().subscribe(new Subscriber<List<School>>() {
            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                // The throwable's own message is shown as-is on a short snackbar anchored to the
                // toolbar.
                Snackbar.make(toolbar, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<School> result) {
                // Stored before the adapter is updated, so a province click on the new rows reads
                // this same list.
                provinces = result;
                provinceAdapter.setProvinces(result);
                // 默认显示第一个省份的学校
                if (!result.isEmpty()) {
                    showSchools(result.get(0).getSchools());
                }
            }
        });
    }

    private void showSchools(List<School.SchoolBean> provinceSchools) {
        // The field is updated before the adapter, keeping click positions and shown rows in step.
        schools = provinceSchools;
        schoolsAdapter.setSchools(provinceSchools);
    }
}
