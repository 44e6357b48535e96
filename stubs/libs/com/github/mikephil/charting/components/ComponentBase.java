// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. A part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
