/*
 * File-private playback callback that stops the given animation and rewinds it to its first frame
 * on every completion.
 */
package com.dy120.module.im.page.adapter

import android.graphics.drawable.AnimationDrawable

import com.dy120.module.im.utils.AudioPlayer

private class RemoteSoundCompletion(
    private val animationDrawable: AnimationDrawable,
) : AudioPlayer.Callback {
    override fun onCompletion(success: Boolean?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }
}
