/*
 * Playback callback that stops the speaker animation and rewinds it to frame zero, whatever the
 * success flag says.
 */
package com.dy120.module.im.page.adapter

import android.graphics.drawable.AnimationDrawable

import com.dy120.module.im.utils.AudioPlayer

internal class NestedRemoteSoundCompletion(
    private val animationDrawable: AnimationDrawable,
) : AudioPlayer.Callback {
    override fun onCompletion(success: Boolean?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }
}
