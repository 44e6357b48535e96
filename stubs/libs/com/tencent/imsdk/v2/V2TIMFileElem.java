// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

/** A file made from a local file. */
public class V2TIMFileElem extends V2TIMElem {
    private final String path;
    private final String fileName;
    private final String uuid = UUID.randomUUID().toString();

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUUID() {
        return uuid;
    }

    public int getFileSize() {
        return path != null && new File(path).isFile() ? (int) new File(path).length() : 0;
    }

    public void downloadFile(String path, V2TIMDownloadCallback callback) {
        copyFile(this.path, path, callback);
    }
}
