// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. An axis; its minimum follows the data unless set.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected float mAxisMinimum = 0f;
    protected boolean mCustomAxisMin = false;

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Called by the chart with the data's lowest value. */
    public void calculate(float dataMin) {
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
    }
}
