// A small replacement of PhotoView (com.github.chrisbanes.photoview) for this project: told when a
// single tap lands on the displayed photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * @param view the PhotoView
     * @param x    where the tap fell, as a fraction (0..1) of the displayed photo's width
     * @param y    the same for its height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
