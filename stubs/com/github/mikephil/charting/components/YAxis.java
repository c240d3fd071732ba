// Stand-in for MPAndroidChart's y axis (com.github.mikephil.charting.components.YAxis): whether it is shown.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
