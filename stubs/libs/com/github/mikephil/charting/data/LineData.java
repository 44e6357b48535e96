// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. The data sets a line chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> mDataSets;
    private float mValueTextSize = 10f;
    private boolean mDrawValues = true;

    public LineData(ILineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets)
            for (int i = 0; i < set.getEntryCount(); i++) min = Math.min(min, set.getEntryForIndex(i).getY());
        return min == Float.MAX_VALUE ? 0f : min;
    }
}
