/*
 * Loads the detail records of one named questionnaire from the server and lists them as charts.
 * initViews builds the adapter and then calls loadData. loadData requests the records with the
 * user's name, role id, token and school id from UserPrefs, sorts them by question number in a map
 * step, and shows them in onNext. The progress dialog and subscription fields come from
 * BaseActivity; the dialog is shown when the subscriber starts and is dismissed on completion or
 * error.
 */
package com.lansano.leader.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.lansano.leader.adapter.QuestionnaireChartListAdapter;
import com.lansano.leader.api.LeaderApi;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.common.session.UserPrefs;
import com.lansano.leader.entity.QuestionnaireDetail;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import leader.zidian.com.leaderandroid.R;
import rx.Subscriber;
import rx.functions.Func1;

public class DataQuestionnaireActivity extends BaseActivity {

    @Bind(R.id.questionnaire_list_rv)
    RecyclerView questionnaireListRv;
    @Bind(R.id.no_data_view_ll)
    LinearLayout noDataViewLl;

    private QuestionnaireChartListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_questionnaire;
    }

    private void initViews() {
        // The title is the same literal string that loadData sends as the questionnaire name.
        actionBar.setTitle("教育数据分析师培训");
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        adapter = new QuestionnaireChartListAdapter(this);
        questionnaireListRv.setLayoutManager(new LinearLayoutManager(this));
        questionnaireListRv.setAdapter(adapter);
        // Called last, so the adapter exists before any result can reach onNext.
        loadData();
    }

    public void loadData() {
        // The role id is turned into a string by concatenating it with "".
        subscription = LeaderApi.getInstance().getQuestionnaireDetail(
                UserPrefs.getUsername(),
                "教育数据分析师培训",
                UserPrefs.getRoleId() + "",
                UserPrefs.getToken(),
                UserPrefs.getSchoolId()
        ).map(new Func1<List<QuestionnaireDetail>, List<QuestionnaireDetail>>() {
            @Override
            public List<QuestionnaireDetail> call(List<QuestionnaireDetail> questionnaireDetails) {
                return sortByQuestionNum(questionnaireDetails);
            }

            // Sorts the emitted list in place and returns that same list: question numbers 3, 1, 2
            // become 1, 2, 3. Records with equal numbers keep their relative order because
            // Collections.sort is stable.
            public List<QuestionnaireDetail> sortByQuestionNum(List<QuestionnaireDetail> questionnaireDetails) {
                Collections.sort(questionnaireDetails, new Comparator<QuestionnaireDetail>() {
                    public int compare(QuestionnaireDetail o1, QuestionnaireDetail o2) {
                        return compareQuestionNum(o1, o2);
                    }

                    public int compareQuestionNum(QuestionnaireDetail o1, QuestionnaireDetail o2) {
                        return o1.getQuestionNum() - o2.getQuestionNum();
                    }
                });
                return questionnaireDetails;
            }
        }).subscribe(new Subscriber<List<QuestionnaireDetail>>() {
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
                // On failure only the no-data view is shown; the list keeps whatever the adapter
                // already holds.
                progressDialog.dismiss();
                Logger.e(e.toString());
                noDataViewLl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(List<QuestionnaireDetail> questionnaireDetails) {
                showQuestionnaires(questionnaireDetails);
            }

            // An empty list shows the no-data view; otherwise that view is hidden and the adapter
            // receives the sorted list.
            public void showQuestionnaires(List<QuestionnaireDetail> questionnaireDetails) {
                if (questionnaireDetails.size() == 0) {
                    noDataViewLl.setVisibility(View.VISIBLE);
                } else {
                    noDataViewLl.setVisibility(View.GONE);
                    adapter.setQuestionnaires(questionnaireDetails);
                }
            }
        });
    }
}
