/*
 * One point of a monthly score series: the month label and that month's average.
 */
package com.lansano.leader.entity;

/**
 * The average score of one second-level index in one month, such as "2026-09".
 */
public class StudentEvaTwoIndex {

    private String theMonth;
    private float twoIndexScore;

    public String getTheMonth() {
        return theMonth;
    }

    public float getTwoIndexScore() {
        return twoIndexScore;
    }
}
