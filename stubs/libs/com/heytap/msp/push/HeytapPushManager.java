// A stand-in for the OPPO (heytap) push SDK (push can't run here): no network. Registration succeeds at once
// after init and reports a register id made here (a random UUID kept for the process).
package com.heytap.msp.push;

import android.content.Context;
import com.heytap.msp.push.callback.ICallBackResultService;
import java.util.UUID;

public final class HeytapPushManager {
    private static final String REGISTER_ID = UUID.randomUUID().toString();
    private static volatile boolean initialized;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    /** onRegister(0, registerId, packageName, null) after init; onError otherwise. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback == null) {
            return;
        }
        if (initialized) {
            callback.onRegister(0, REGISTER_ID, context.getPackageName(), null);
        } else {
            callback.onError(-1, "HeytapPushManager.init was not called", context.getPackageName(), null);
        }
    }
}
