// A stand-in for Xiaomi MiPush (push can't run here): no network. Registration succeeds at once;
// the registration id is made here (a random UUID kept for the process).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import java.util.UUID;

public final class MiPushClient {
    private static final String REG_ID = UUID.randomUUID().toString();
    private static volatile boolean registered;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        registered = true;
    }

    /** The registration id once registerPush has run, else null. */
    public static String getRegId(Context context) {
        return registered ? REG_ID : null;
    }

    /** Succeeds at once: the callback is told result code 0. */
    public static void turnOnPush(Context context, UPSTurnCallBack callback) {
        if (callback != null) {
            callback.onResult(new CodeResult(0));
        }
    }

    public static class CodeResult {
        private final long resultCode;

        public CodeResult(long resultCode) {
            this.resultCode = resultCode;
        }

        public long getResultCode() {
            return resultCode;
        }
    }
}
