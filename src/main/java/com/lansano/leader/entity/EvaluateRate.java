/*
 * A three-level completion report: school, then colleges, then majors. Each level carries a due
 * total (the NumSum field) and a done count (the Num field). Only the innermost MajorMapListBean
 * is Parcelable; the other levels are read through getters alone.
 */
package com.lansano.leader.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Evaluation completion: tasks due (NumSum) and tasks done (Num) for the school, each college and
 * each major.
 */
public class EvaluateRate {

    /**
     * The school's due total; schoolIndexLevelNum is the done part of it.
     */
    private int schoolIndexLevelNumSum;
    private int schoolIndexLevelNum;
    private List<CollegeMapListBean> collegeMapList;

    public int getSchoolIndexLevelNumSum() {
        return schoolIndexLevelNumSum;
    }

    public int getSchoolIndexLevelNum() {
        return schoolIndexLevelNum;
    }

    public List<CollegeMapListBean> getCollegeMapList() {
        return collegeMapList;
    }

    /**
     * One college's due and done counts plus its majors. This class is not Parcelable itself; only
     * its majors list can be put into an Intent.
     */
    public static class CollegeMapListBean {

        private String collegeName;
        private int collegeIndexLevelNumSum;
        private int collegeIndexLevelNum;
        private List<MajorMapListBean> majorMapList;

        public String getCollegeName() {
            return collegeName;
        }

        public int getCollegeIndexLevelNumSum() {
            return collegeIndexLevelNumSum;
        }

        public int getCollegeIndexLevelNum() {
            return collegeIndexLevelNum;
        }

        public List<MajorMapListBean> getMajorMapList() {
            return majorMapList;
        }

        /**
         * Parcelable so a college's majors can be sent as the intent extra "majors".
         */
        public static class MajorMapListBean implements Parcelable {

            private String majorName;
            private int majorIndexLevelNumSum;
            private int majorIndexLevelNum;

            /**
             * Reads the name, the due count and the done count in exactly the order writeToParcel
             * writes them.
             */
            protected MajorMapListBean(Parcel in) {
                majorName = in.readString();
                majorIndexLevelNumSum = in.readInt();
                majorIndexLevelNum = in.readInt();
            }

            /**
             * Required by Parcelable under this exact name, to rebuild beans and arrays of beans.
             */
            public static final Creator<MajorMapListBean> CREATOR = new Creator<MajorMapListBean>() {
                @Override
                public MajorMapListBean createFromParcel(Parcel in) {
                    return new MajorMapListBean(in);
                }

                @Override
                public MajorMapListBean[] newArray(int size) {
                    return new MajorMapListBean[size];
                }
            };

            public String getMajorName() {
                return majorName;
            }

            public int getMajorIndexLevelNumSum() {
                return majorIndexLevelNumSum;
            }

            public int getMajorIndexLevelNum() {
                return majorIndexLevelNum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the Parcel constructor: the string, then the due int, then
                // the done int. Swapping the two ints would silently exchange due and done.
                dest.writeString(majorName);
                dest.writeInt(majorIndexLevelNumSum);
                dest.writeInt(majorIndexLevelNum);
            }
        }
    }
}
