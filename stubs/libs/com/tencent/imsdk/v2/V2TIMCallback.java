// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** Result of a call that returns nothing. Called on the main thread. */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
