// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** A user known to this replacement: one who signed in or sent a message. */
public class V2TIMUserFullInfo {
    private final String userID;
    private String nickName;
    private String faceUrl;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
        this.nickName = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
