// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** One member change in a group tip. */
public class V2TIMGroupMemberChangeInfo {
    private final String userID;
    private final long muteTime;

    public V2TIMGroupMemberChangeInfo(String userID, long muteTime) {
        this.userID = userID;
        this.muteTime = muteTime;
    }

    public String getUserID() {
        return userID;
    }

    public long getMuteTime() {
        return muteTime;
    }
}
