/*
 * Shows a fixed description for one feature picked by the caller. The "title" extra read in
 * onCreate becomes the action bar title and is also the key looked up in titleResMap to choose the
 * string resource shown in introduceTv. The title must be read before initViews runs, because
 * initViews uses it for both steps.
 */
package com.lansano.leader.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.lansano.leader.common.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import leader.zidian.com.leaderandroid.R;

/**
 * 功能简介Activity
 */
public class IntroductionActivity extends BaseActivity {
    @Bind(R.id.introduce_tv)
    TextView introduceTv;

    private String title;

    /**
     * Maps each feature title to the string resource holding its description. Keys are matched by
     * exact string equality, so a caller's "title" extra must match one of these keys character
     * for character.
     */
    private static final Map<String, Integer> titleResMap = new HashMap<String, Integer>() {
        {
            put("排行榜", R.string.ranking_list);
            put("课程评级", R.string.course_level);
            put("其他", R.string.others);
            put("社团活动", R.string.club_activities);
            put("生源质量", R.string.student_quality);
            put("学生成长", R.string.student_improvement);
            put("教师发展", R.string.teacher_improvement);
            put("教育数据分析师培训", R.string.train);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction;
    }

    private void initViews() {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        actionBar.setTitle(title);
        introduceTv.setText(titleResMap.get(title));
    }

}
