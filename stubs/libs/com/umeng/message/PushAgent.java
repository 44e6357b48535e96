// A stand-in for the Umeng push SDK (Umeng push can't run here): no network. Registration succeeds at
// once and reports a device token made here (a random UUID kept for the process).
package com.umeng.message;

import android.content.Context;
import com.umeng.message.api.UPushRegisterCallback;
import java.util.UUID;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private static final String TOKEN = UUID.randomUUID().toString();

    private volatile boolean registered;

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(UPushRegisterCallback callback) {
        registered = true;
        if (callback != null) {
            callback.onSuccess(TOKEN);
        }
    }

    /** The device token once register has run, else "". */
    public String getRegistrationId() {
        return registered ? TOKEN : "";
    }

    /** No notification arrives here, so the handler is never called. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
