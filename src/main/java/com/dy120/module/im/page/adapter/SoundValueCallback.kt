/*
 * Takes the IM SDK's result for a voice file path. An error is logged and stops the animation. A
 * returned path stops any current playback and plays the file, then rewinds the animation when
 * playback completes.
 */
package com.dy120.module.im.page.adapter

import android.graphics.drawable.AnimationDrawable

import com.blankj.utilcode.util.LogUtils
import com.dy120.module.im.utils.AudioPlayer
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class SoundValueCallback(
    private val animationDrawable: AnimationDrawable,
) : V2TIMValueCallback<String> {
    override fun onError(code: Int, desc: String?) {
        LogUtils.e(code, desc)
        animationDrawable.stop()
    }

    override fun onSuccess(path: String?) {
        path ?: return

        if (AudioPlayer.instance.isPlaying()) {
            AudioPlayer.instance.stopPlay()
        }
        AudioPlayer.instance.startPlay(path, SoundCompletion(animationDrawable))
    }
}
