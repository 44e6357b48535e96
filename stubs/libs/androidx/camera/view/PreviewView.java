// A stand-in of CameraX's PreviewView (androidx.camera:camera-view, served by no registry here), the
// view camera-scan's scanner page inflates for the camera picture; written for this project, not the
// library's code. An empty FrameLayout: no camera runs on these machines, so the scanner page never
// starts one (it asks for the camera permission, which is not granted), and a scan result comes
// from a stand-in's decoded text handed to the page's result callback.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
