// A stand-in of ViewfinderView (com.github.jenly1314:viewfinderview, served by no registry), the
// frame zxing-lite's scanner page lays over the camera picture; written for this project, not the
// library's code. A plain view that draws nothing.
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
