// A stand-in for the vivo push SDK (push can't run here): no network. Turning push on succeeds at once
// (state 0); after initialize with the privacy statement agreed, the register id is one made here
// (a random UUID kept for the process).
package com.vivo.push;

import android.content.Context;
import com.vivo.push.listener.IPushQueryActionListener;
import java.util.UUID;

public final class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private static final String REG_ID = UUID.randomUUID().toString();

    private volatile PushConfig config;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    public void getRegId(IPushQueryActionListener listener) {
        PushConfig c = config;
        if (c != null && c.isAgreePrivacyStatement()) {
            listener.onSuccess(REG_ID);
        } else {
            listener.onFail(-1);
        }
    }
}
