/*
 * One first-level index with its second-level averages. Unlike ColleagueEvaluate, it has no score
 * of its own, and its inner bean is not Parcelable, so it cannot be put in an Intent extra as it
 * is.
 */
package com.lansano.leader.entity;

import java.util.List;

/**
 * Students' evaluation of one first-level index, with the average of each second-level index.
 */
public class StudentEva {

    private String oneIndexName;
    private List<TwoIndexListBean> twoIndexList;

    public String getOneIndexName() {
        return oneIndexName;
    }

    public List<TwoIndexListBean> getTwoIndexList() {
        return twoIndexList;
    }

    public static class TwoIndexListBean {

        private String twoIndexName;
        private float twoIndexScore;

        public String getTwoIndexName() {
            return twoIndexName;
        }

        public float getTwoIndexScore() {
            return twoIndexScore;
        }
    }
}
