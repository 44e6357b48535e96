// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** Push text attached to a message for offline receivers. Kept on the message, never pushed. */
public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private String androidHuaWeiCategory;
    private String androidXiaoMiChannelID;
    private String androidOPPOChannelID;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAndroidHuaWeiCategory() {
        return androidHuaWeiCategory;
    }

    public void setAndroidHuaWeiCategory(String category) {
        this.androidHuaWeiCategory = category;
    }

    public String getAndroidXiaoMiChannelID() {
        return androidXiaoMiChannelID;
    }

    public void setAndroidXiaoMiChannelID(String channelID) {
        this.androidXiaoMiChannelID = channelID;
    }

    public String getAndroidOPPOChannelID() {
        return androidOPPOChannelID;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        this.androidOPPOChannelID = channelID;
    }
}
