// A stand-in for Xiaomi MiPush (push can't run here): no network. Told the result of MiPushClient.turnOnPush.
package com.xiaomi.mipush.sdk;

public interface UPSTurnCallBack {
    void onResult(MiPushClient.CodeResult result);
}
