// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * The data of a pie chart. Only the first set is drawn, since one pie has one ring of slices.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet... dataSets) {
        super(dataSets);
    }
}
