/*
 * Carries the login reply as flat fields: the status code and message, the token, the leader's id,
 * name and role, and a list of colleges. Unlike HttpResult there is no generic envelope; data is
 * the college list itself.
 */
package com.lansano.leader.entity;

import java.util.List;

/**
 * The login reply: the session token, the leader and the colleges the leader may look at.
 */
public class LoginResult {

    private int code;
    private String message;
    private String token;
    private int teacherId;
    private String teacherName;
    /** The leader's role; 7 is a college's own leader. */
    private int teacherType;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One college of the leader. Kept in Hawk by UserPrefs, so it holds plain fields only.
     */
    public static class DataBean {

        /**
         * Both fields are plain values with getters only.
         */
        private int collegeId;
        private String collegeName;

        public int getCollegeId() {
            return collegeId;
        }

        public String getCollegeName() {
            return collegeName;
        }
    }
}
