// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched off. A disabled part is not drawn.
 */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
