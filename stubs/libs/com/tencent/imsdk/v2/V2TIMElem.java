// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Base of the message elements. */
public class V2TIMElem {

    /** Bytes done out of the total, for a download. */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * A "download" here copies the local file the element was made from to the given path
     * (creating its folders), reporting progress once at the end.
     */
    static void copyFile(String from, String to, V2TIMDownloadCallback callback) {
        if (from == null || !new File(from).isFile()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_FILE_NOT_FOUND, "source file not found");
            return;
        }
        if (to == null || to.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "empty path");
            return;
        }
        File target = new File(to);
        long size = new File(from).length();
        try {
            if (!new File(from).getCanonicalPath().equals(target.getCanonicalPath())) {
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_IO_OPERATION_FAILED, String.valueOf(e.getMessage()));
            return;
        }
        if (callback != null) {
            V2TIMManager.onMain(() -> {
                callback.onProgress(new V2ProgressInfo(size, size));
                callback.onSuccess();
            });
        }
    }
}
