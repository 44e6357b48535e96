/*
 * Adapts the picker's ImageEngine calls to Coil's ImageView.load. Only the sized loadImage limits
 * the request, to maxWidth by maxHeight. Pause and resume do nothing, so requests keep running
 * while the list scrolls.
 */
package com.dy120.module.common.widget.picker

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * Loads the picker's images with Coil.
 */
class CoilEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
