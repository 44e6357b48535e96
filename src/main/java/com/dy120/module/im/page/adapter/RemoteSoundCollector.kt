/*
 * Handles status updates from a sound download. When the download finishes, it stops any current
 * playback, starts the image's speaker animation and plays the saved path. A completion callback
 * rewinds the animation after playback. Failures are printed to standard output, and progress
 * updates are ignored.
 */
package com.dy120.module.im.page.adapter

import android.widget.ImageView

import com.dy120.module.common.utils.DownloadStatus
import com.dy120.module.im.uikit.bean.UIKitSoundBean
import com.dy120.module.im.utils.AudioPlayer

import android.graphics.drawable.AnimationDrawable

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteSoundCollector(
    private val image: ImageView,
    private val sound: UIKitSoundBean,
) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            is DownloadStatus.Progress -> {
                // Progress updates are ignored
            }
            is DownloadStatus.Done -> {
                if (AudioPlayer.instance.isPlaying()) {
                    AudioPlayer.instance.stopPlay()
                }

                // The cast throws if the image's drawable is not an AnimationDrawable.
                val drawable = image.drawable as AnimationDrawable
                drawable.start()
                AudioPlayer.instance.startPlay(sound.path, NestedRemoteSoundCompletion(drawable))
            }
            is DownloadStatus.Failed -> {
                println(value)
            }
            else -> {
            }
        }
    }
}
