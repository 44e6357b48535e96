// A small replacement of LogX (com.github.jenly1314:logx, served by no registry), the logger that
// zxing-lite and camera-scan call; written for this project, not the library's code. Writes to
// android.util.Log under the tag "LogX".
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void e(Throwable t, String msg, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? msg : String.format(msg, args), t);
    }
}
