// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

/** A voice clip made from a local file; its "url" is the file's absolute path. */
public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final String uuid = UUID.randomUUID().toString();
    private final int dataSize;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
        this.dataSize = path != null && new File(path).isFile() ? (int) new File(path).length() : 0;
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return dataSize;
    }

    /** Seconds, as given to createSoundMessage. */
    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        if (path == null || !new File(path).isFile()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_FILE_NOT_FOUND, "sound file not found");
            return;
        }
        String url = new File(path).getAbsolutePath();
        V2TIMManager.onMain(() -> callback.onSuccess(url));
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        copyFile(this.path, path, callback);
    }
}
