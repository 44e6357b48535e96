// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem extends V2TIMElem {
    private final int index;
    private final byte[] data;

    V2TIMFaceElem(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
