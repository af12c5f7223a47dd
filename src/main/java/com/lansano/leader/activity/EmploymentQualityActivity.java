/*
 * Lists questionnaire charts read from the bundled asset "questionnaire.json" rather than from the
 * network. initViews sets up the adapter, then loadQuestionnaires reads the whole file, parses it
 * with Gson into a list of QuestionnaireDetail and hands that list to the adapter.
 */
package com.lansano.leader.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansano.leader.adapter.QuestionnaireChartListAdapter;
import com.lansano.leader.common.activity.BaseActivity;
import com.lansano.leader.entity.QuestionnaireDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import leader.zidian.com.leaderandroid.R;

public class EmploymentQualityActivity extends BaseActivity {

    @Bind(R.id.employment_eva_list_rv)
    RecyclerView employmentEvaListRv;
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
        return R.layout.activity_employment_evaluation;
    }

    private void initViews() {
        actionBar.setTitle(R.string.employment_quality);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        adapter = new QuestionnaireChartListAdapter(this);
        employmentEvaListRv.setLayoutManager(new LinearLayoutManager(this));
        employmentEvaListRv.setAdapter(adapter);
        loadQuestionnaires();
    }

    private void loadQuestionnaires() {
        Gson gson = new Gson();
        List<QuestionnaireDetail> questionnaires = null;

        AssetManager am = this.getAssets();
        StringBuilder responseBuilder = new StringBuilder();
        // try-with-resources closes the reader, and with it the asset stream, whether reading
        // succeeds or fails.
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(
                        am.open("questionnaire.json")))) {
            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with no separator; JSON
                // does not need them between tokens.
                responseBuilder.append(line);
            }
            questionnaires = gson.fromJson(responseBuilder.toString(),
                    new TypeToken<List<QuestionnaireDetail>>(){}.getType());
            adapter.setQuestionnaires(questionnaires);
        } catch (IOException e) {
            // If the asset cannot be opened or read, the stack trace is printed and the adapter is
            // never given data.
            e.printStackTrace();
        }
    }
}
