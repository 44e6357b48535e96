// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * An image made from a local file. Its three sizes (original, thumbnail, large, in that order)
 * all point at that file: the "url" is its absolute path.
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String path) {
        this.path = path;
        File file = path == null ? null : new File(path);
        int width = 0;
        int height = 0;
        int size = 0;
        if (file != null && file.isFile()) {
            size = (int) file.length();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
        String uuid = UUID.randomUUID().toString();
        List<V2TIMImage> list = new ArrayList<>();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            list.add(new V2TIMImage(uuid + "_" + type, type, size, width, height, file == null ? null : file.getAbsolutePath()));
        }
        this.imageList = Collections.unmodifiableList(list);
    }

    /** The local file the image was made from. */
    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final String uuid;
        private final int type;
        private final int size;
        private final int width;
        private final int height;
        private final String url;

        V2TIMImage(String uuid, int type, int size, int width, int height, String url) {
            this.uuid = uuid;
            this.type = type;
            this.size = size;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            copyFile(url, path, callback);
        }
    }
}
