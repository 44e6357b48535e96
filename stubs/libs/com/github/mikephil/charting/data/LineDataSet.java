// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. A list of entries drawn as one line, with its look.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> mEntries;
    private final String mLabel;
    /**
     * This stub stores the mode, cubic intensity, circle and value flags, but its chart never
     * reads them: it draws straight segments without circles or value labels. The library curves
     * the line in the Bezier modes and draws circles by default.
     */
    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f;
    private boolean mDrawFilled = false;
    private boolean mDrawCircles = true;
    private boolean mDrawValues = true;
    private float mLineWidth = 2.5f;
    private int mColor = Color.rgb(140, 234, 255);
    private IFillFormatter mFillFormatter;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public float getCubicIntensity() {
        return mCubicIntensity;
    }

    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }
}
