/*
 * Attendance with the same three-level shape as EvaluateRate but different field names: school
 * totals, a list of colleges, and for each college a list of majors. Each level pairs sum, the
 * total, with num, the attended part. Only MajorListBean is Parcelable, so a college's majors can
 * be handed to another screen while the college itself cannot.
 */
package com.lansano.leader.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Attendance: lessons due (sum) and lessons attended (num) for the school, each college and each
 * major.
 */
public class StudentStatistics {

    /**
     * Pairs with schoolNum: this is the total, schoolNum is the attended part of it.
     */
    private int schoolSum;
    private int schoolNum;
    private List<CollegeListBean> collegeList;

    public int getSchoolSum() {
        return schoolSum;
    }

    public int getSchoolNum() {
        return schoolNum;
    }

    public List<CollegeListBean> getCollegeList() {
        return collegeList;
    }

    /**
     * One college's sum and num plus its majors, read through plain getters; this class is not
     * Parcelable.
     */
    public static class CollegeListBean {

        private String collegeName;
        private int collegeSum;
        private int collegeNum;
        private List<MajorListBean> majorList;

        public String getCollegeName() {
            return collegeName;
        }

        public int getCollegeSum() {
            return collegeSum;
        }

        public int getCollegeNum() {
            return collegeNum;
        }

        public List<MajorListBean> getMajorList() {
            return majorList;
        }

        /**
         * Parcelable so a college's majors can be sent as the intent extra "majors".
         */
        public static class MajorListBean implements Parcelable {

            private String majorName;
            private int majorSum;
            private int majorNum;

            /**
             * Reads the fields in writeToParcel's order: name, then sum, then num.
             */
            protected MajorListBean(Parcel in) {
                majorName = in.readString();
                majorSum = in.readInt();
                majorNum = in.readInt();
            }

            /**
             * Android looks up this CREATOR field by name when unparcelling, including when it
             * rebuilds a list of majors.
             */
            public static final Creator<MajorListBean> CREATOR = new Creator<MajorListBean>() {
                @Override
                public MajorListBean createFromParcel(Parcel in) {
                    return new MajorListBean(in);
                }

                @Override
                public MajorListBean[] newArray(int size) {
                    return new MajorListBean[size];
                }
            };

            public String getMajorName() {
                return majorName;
            }

            public int getMajorSum() {
                return majorSum;
            }

            public int getMajorNum() {
                return majorNum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here and the read order in the constructor must stay identical.
                // Swapping the two ints would turn sum into num.
                dest.writeString(majorName);
                dest.writeInt(majorSum);
                dest.writeInt(majorNum);
            }
        }
    }
}
