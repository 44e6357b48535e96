// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

/** Bytes the app defines (here: JSON of a card). */
public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;
    private final String description;
    private final String extension;

    V2TIMCustomElem(byte[] data, String description, String extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }
}
