// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** A group member, as named in a group tip. */
public class V2TIMGroupMemberInfo {
    private final String userID;
    private final String nickName;

    public V2TIMGroupMemberInfo(String userID, String nickName) {
        this.userID = userID;
        this.nickName = nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
