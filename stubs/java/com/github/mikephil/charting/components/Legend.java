// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * The legend's settings. Every caller turns the legend off, so it is never drawn.
 */
public class Legend extends ComponentBase {

    /**
     * MPAndroidChart's enum also has LEFT and RIGHT; this stub keeps only CENTER.
     */
    public enum LegendHorizontalAlignment {
        CENTER
    }

    /**
     * Has no effect, since the legend is not drawn.
     */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }
}
