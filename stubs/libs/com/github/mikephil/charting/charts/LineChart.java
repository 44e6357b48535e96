// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. A plain view that draws
// each data set as a polyline scaled to the view, with the area under it filled down to the fill
// line when the set asks for it. No axes, labels, legend, touch or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    /**
     * This stub stores these flags but never reads them, so touch, drag, scaling, pinch zoom, grid
     * background and highlight distance change nothing here; the library's LineChart uses them for
     * its gestures, highlighting and grid drawing.
     */
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private float mMaxHighlightDistance = 500f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        if (data != null) {
            mAxisLeft.calculate(data.getYMin());
            mAxisRight.calculate(data.getYMin());
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float d = getResources().getDisplayMetrics().density;
        mOffsetLeft = left * d;
        mOffsetTop = top * d;
        mOffsetRight = right * d;
        mOffsetBottom = bottom * d;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = distDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float left = getPaddingLeft() + mOffsetLeft;
        float top = getPaddingTop() + mOffsetTop;
        float right = getWidth() - getPaddingRight() - mOffsetRight;
        float bottom = getHeight() - getPaddingBottom() - mOffsetBottom;
        if (right <= left || bottom <= top) return;
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            // This stub scales each set to its own x range and its own highest y, sharing only the
            // left axis minimum, so sets of different sizes each fill the view; the library scales
            // every set against common axes.
            float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
            for (int i = 0; i < n; i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
                yMax = Math.max(yMax, set.getEntryForIndex(i).getY());
            }
            float yMin = mAxisLeft.getAxisMinimum();
            float xSpan = xMax > xMin ? xMax - xMin : 1f;
            float ySpan = yMax > yMin ? yMax - yMin : 1f;
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                float px = left + (set.getEntryForIndex(i).getX() - xMin) / xSpan * (right - left);
                float py = bottom - (set.getEntryForIndex(i).getY() - yMin) / ySpan * (bottom - top);
                if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            if (lineSet != null && lineSet.isDrawFilledEnabled()) {
                float fillY = lineSet.getFillFormatter() != null
                        ? lineSet.getFillFormatter().getFillLinePosition(set, this) : yMin;
                float floor = bottom - (fillY - yMin) / ySpan * (bottom - top);
                Path fill = new Path(line);
                fill.lineTo(right, floor);
                fill.lineTo(left, floor);
                fill.close();
                if (lineSet.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    lineSet.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                    lineSet.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    mFillPaint.setColor(lineSet.getColor());
                    mFillPaint.setAlpha(85);
                    canvas.drawPath(fill, mFillPaint);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(lineSet != null ? lineSet.getColor() : 0xFF8CEAFF);
            mLinePaint.setStrokeWidth((lineSet != null ? lineSet.getLineWidth() : 2.5f)
                    * getResources().getDisplayMetrics().density);
            canvas.drawPath(line, mLinePaint);
        }
    }
}
