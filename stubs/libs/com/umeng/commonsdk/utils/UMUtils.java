// A stand-in for the Umeng push SDK (Umeng push can't run here): no network.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public final class UMUtils {
    private UMUtils() {
    }

    /** True in the app's main process (its process name is the package name), or when the name is unknown. */
    public static boolean isMainProgress(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
