/*
 * One numbered question with its text, type and state, and one statistics row per option. Nothing
 * here records whether stisNum is a count or a fraction, so code reading it must tell the two
 * apart. For example, 12 means twelve answers, while 0.25 means a quarter of them.
 */
package com.lansano.leader.entity;

import java.util.List;

/**
 * One question of a questionnaire with the statistics of its options.
 */
public class QuestionnaireDetail {

    private int questionNum;
    private String questionContent;
    /** "打分题" or "选择题". */
    private String questionTypes;
    private String questionState;
    private List<StatisticalBean> statistical;

    public int getQuestionNum() {
        return questionNum;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionTypes() {
        return questionTypes;
    }

    public String getQuestionState() {
        return questionState;
    }

    public List<StatisticalBean> getStatistical() {
        return statistical;
    }

    public static class StatisticalBean {

        private String optionsDescribe;
        /** A count of answers, or a share of them as a fraction under 1. */
        private float stisNum;

        public String getOptionsDescribe() {
            return optionsDescribe;
        }

        public float getStisNum() {
            return stisNum;
        }
    }
}
