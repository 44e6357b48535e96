// A small replacement of PhotoView (com.github.chrisbanes.photoview) for this project: an
// AppCompatImageView that reports single taps on the displayed photo to an OnPhotoTapListener.
// It does not zoom or pan; the app only uses the tap.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener mPhotoTapListener;
    private final GestureDetector mGestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap beside the photo counts as a plain click on the view.
                return dispatchPhotoTap(e.getX(), e.getY()) || performClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    private boolean dispatchPhotoTap(float x, float y) {
        OnPhotoTapListener listener = mPhotoTapListener;
        Drawable d = getDrawable();
        if (listener == null || d == null) {
            return false;
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        RectF shown = w > 0 && h > 0
                ? new RectF(0, 0, w, h)
                : new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                        getHeight() - getPaddingTop() - getPaddingBottom());
        if (w > 0 && h > 0) {
            getImageMatrix().mapRect(shown);
        }
        shown.offset(getPaddingLeft(), getPaddingTop());
        if (shown.width() <= 0 || shown.height() <= 0 || !shown.contains(x, y)) {
            return false;
        }
        listener.onPhotoTap(this, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub, touches reach the tap detector only while a photo-tap listener is set, and
        // it never zooms; the library's PhotoView always handles pinch, drag and double-tap zoom.
        if (mPhotoTapListener != null) {
            mGestures.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
