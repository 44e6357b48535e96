// A stand-in for Huawei HMS Push (push can't run here): no network. The push token is made here (a
// random UUID kept for the process).
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hms.common.ApiException;
import java.util.UUID;

public final class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();
    private static final String TOKEN = UUID.randomUUID().toString();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        return TOKEN;
    }
}
