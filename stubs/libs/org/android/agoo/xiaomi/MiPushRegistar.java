// A stand-in for the Umeng push SDK's agoo vendor channel for Xiaomi (push can't run here):
// registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean isMainProcessOnly) {
    }
}
