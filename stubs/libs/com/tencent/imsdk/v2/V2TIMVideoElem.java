// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

/** A video made from a local file and a snapshot image file. */
public class V2TIMVideoElem extends V2TIMElem {
    private final String videoPath;
    private final String snapshotPath;
    private final int duration;
    private final String videoUUID = UUID.randomUUID().toString();
    private final String snapshotUUID = UUID.randomUUID().toString();

    V2TIMVideoElem(String videoPath, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }

    private static int sizeOf(String path) {
        return path != null && new File(path).isFile() ? (int) new File(path).length() : 0;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getVideoSize() {
        return sizeOf(videoPath);
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getSnapshotSize() {
        return sizeOf(snapshotPath);
    }

    public int getSnapshotWidth() {
        return 0;
    }

    public int getSnapshotHeight() {
        return 0;
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        copyFile(snapshotPath, path, callback);
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        copyFile(videoPath, path, callback);
    }
}
