/*
 * A province, named by addressName, with its schools. A list of these feeds the province list of
 * the school picker; one province's schools feed the school list.
 */
package com.lansano.leader.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province and its schools.
 */
public class School {

    private String addressName;
    private List<SchoolBean> schools;

    public String getAddressName() {
        return addressName;
    }

    public List<SchoolBean> getSchools() {
        return schools;
    }

    /**
     * One school; handed back to the login screen as the intent extra "school".
     */
    public static class SchoolBean implements Serializable {

        /**
         * Only SchoolBean is Serializable, since a single school is what travels back in an
         * Intent.
         */
        private int schoolId;
        private String schoolName;

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
