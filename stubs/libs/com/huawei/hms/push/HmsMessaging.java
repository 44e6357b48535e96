// A stand-in for Huawei HMS Push (push can't run here): no network. Turning push on succeeds at once.
package com.huawei.hms.push;

import android.content.Context;
import com.huawei.hmf.tasks.Task;

public final class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> turnOnPush() {
        return new Task<>(null);
    }
}
