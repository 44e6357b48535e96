// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** Message events; every method does nothing unless overridden. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
    }
}
