// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * A chart's caption. The app only ever clears it, so it carries nothing and is never drawn.
 */
public class Description {
}
