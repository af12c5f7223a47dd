/*
 * Holds a first-level index's name and score together with its second-level entries. The outer
 * class has getters only. The nested TwoIndexListBean is Parcelable, so a list of it can be sent
 * between screens in an Intent.
 */
package com.lansano.leader.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Teachers' evaluation of one first-level index: its average and its second-level indexes.
 */
public class ColleagueEvaluate {

    private String oneIndexName;
    private float oneIndexScore;
    private List<TwoIndexListBean> twoIndexList;

    public String getOneIndexName() {
        return oneIndexName;
    }

    public float getOneIndexScore() {
        return oneIndexScore;
    }

    public List<TwoIndexListBean> getTwoIndexList() {
        return twoIndexList;
    }

    /**
     * Parcelable so the list can be sent as the intent extra "twoIndexList".
     */
    public static class TwoIndexListBean implements Parcelable {

        private String twoIndexName;
        private float twoIndexScore;

        /**
         * Reads the fields in the order writeToParcel writes them: name, then score. Changing one
         * order without the other scrambles the values.
         */
        protected TwoIndexListBean(Parcel in) {
            twoIndexName = in.readString();
            twoIndexScore = in.readFloat();
        }

        /**
         * Android looks up this CREATOR field by name to rebuild single beans and arrays of them
         * from a Parcel.
         */
        public static final Creator<TwoIndexListBean> CREATOR = new Creator<TwoIndexListBean>() {
            @Override
            public TwoIndexListBean createFromParcel(Parcel in) {
                return new TwoIndexListBean(in);
            }

            @Override
            public TwoIndexListBean[] newArray(int size) {
                return new TwoIndexListBean[size];
            }
        };

        public String getTwoIndexName() {
            return twoIndexName;
        }

        public float getTwoIndexScore() {
            return twoIndexScore;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(twoIndexName);
            dest.writeFloat(twoIndexScore);
        }
    }
}
