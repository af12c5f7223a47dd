/*
 * The same due and done counts as one college entry of EvaluateRate, but without a name. It reuses
 * EvaluateRate's Parcelable major type, so its majors can be sent in an Intent the same way.
 */
package com.lansano.leader.entity;

import java.util.List;

/**
 * Evaluation completion of one college and its majors.
 */
public class EvaluateRateCollege {

    private int collegeIndexLevelNumSum;
    private int collegeIndexLevelNum;
    private List<EvaluateRate.CollegeMapListBean.MajorMapListBean> majorMapList;

    public int getCollegeIndexLevelNumSum() {
        return collegeIndexLevelNumSum;
    }

    public int getCollegeIndexLevelNum() {
        return collegeIndexLevelNum;
    }

    public List<EvaluateRate.CollegeMapListBean.MajorMapListBean> getMajorMapList() {
        return majorMapList;
    }
}
