// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

/** A group event notice. This replacement has no groups, so none is ever made by it. */
public class V2TIMGroupTipsElem extends V2TIMElem {
    private final String groupID;
    private final int type;
    private final V2TIMGroupMemberInfo opMember;
    private final List<V2TIMGroupMemberInfo> memberList;
    private final List<V2TIMGroupChangeInfo> groupChangeInfoList;
    private final List<V2TIMGroupMemberChangeInfo> memberChangeInfoList;
    private final int memberCount;

    public V2TIMGroupTipsElem(String groupID, int type, V2TIMGroupMemberInfo opMember,
                              List<V2TIMGroupMemberInfo> memberList, int memberCount) {
        this.groupID = groupID;
        this.type = type;
        this.opMember = opMember;
        this.memberList = memberList == null ? Collections.emptyList() : memberList;
        this.groupChangeInfoList = Collections.emptyList();
        this.memberChangeInfoList = Collections.emptyList();
        this.memberCount = memberCount;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getType() {
        return type;
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return opMember;
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        return memberList;
    }

    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() {
        return groupChangeInfoList;
    }

    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() {
        return memberChangeInfoList;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
