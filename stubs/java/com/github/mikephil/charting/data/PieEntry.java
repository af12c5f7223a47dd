// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * One slice: its value (read with getY) and the label that names it. Slices have no x position.
 */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
