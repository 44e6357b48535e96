// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.util.UUID;

/**
 * One message with one element. Made by V2TIMMessageManager.create*Message; sending or receiving
 * it fills in the sender, the peer, the sequence number and the status.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    private final String msgID = UUID.randomUUID().toString();
    private final int elemType;
    private final V2TIMElem elem;
    /**
     * The time comes from the device clock in whole seconds, set when the message is made and
     * again in place(), whereas the Tencent SDK gives a sent or received message the server's
     * time.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    private long seq;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private boolean self = true;
    private String sender;
    private String userID;
    private String groupID;
    private int priority = V2TIM_PRIORITY_DEFAULT;
    private String cloudCustomData;
    private V2TIMOfflinePushInfo offlinePushInfo;

    V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch: when made, then when sent or received. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Position in its conversation, from 1. 0 until sent or received. */
    public long getSeq() {
        return seq;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    /** The other user of a one-to-one message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    private <T extends V2TIMElem> T elemOf(int type, Class<T> cls) {
        return elemType == type ? cls.cast(elem) : null;
    }

    public V2TIMTextElem getTextElem() {
        return elemOf(V2TIM_ELEM_TYPE_TEXT, V2TIMTextElem.class);
    }

    public V2TIMCustomElem getCustomElem() {
        return elemOf(V2TIM_ELEM_TYPE_CUSTOM, V2TIMCustomElem.class);
    }

    public V2TIMImageElem getImageElem() {
        return elemOf(V2TIM_ELEM_TYPE_IMAGE, V2TIMImageElem.class);
    }

    public V2TIMSoundElem getSoundElem() {
        return elemOf(V2TIM_ELEM_TYPE_SOUND, V2TIMSoundElem.class);
    }

    public V2TIMVideoElem getVideoElem() {
        return elemOf(V2TIM_ELEM_TYPE_VIDEO, V2TIMVideoElem.class);
    }

    public V2TIMFileElem getFileElem() {
        return elemOf(V2TIM_ELEM_TYPE_FILE, V2TIMFileElem.class);
    }

    public V2TIMLocationElem getLocationElem() {
        return elemOf(V2TIM_ELEM_TYPE_LOCATION, V2TIMLocationElem.class);
    }

    public V2TIMFaceElem getFaceElem() {
        return elemOf(V2TIM_ELEM_TYPE_FACE, V2TIMFaceElem.class);
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return elemOf(V2TIM_ELEM_TYPE_GROUP_TIPS, V2TIMGroupTipsElem.class);
    }

    // Filled in by V2TIMMessageManager.
    void place(boolean self, String sender, String userID, String groupID, long seq, int priority,
               V2TIMOfflinePushInfo pushInfo) {
        this.self = self;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.seq = seq;
        this.priority = priority;
        this.offlinePushInfo = pushInfo;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    void setStatus(int status) {
        this.status = status;
    }
}
