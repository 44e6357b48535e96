// A stand-in for the Umeng push SDK (Umeng push can't run here): no network. Told the result of PushAgent.register.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
