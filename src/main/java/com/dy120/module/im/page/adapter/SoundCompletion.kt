/*
 * Public playback callback that stops the animation and shows its first frame, ignoring the
 * success flag.
 */
package com.dy120.module.im.page.adapter

import android.graphics.drawable.AnimationDrawable

import com.dy120.module.im.utils.AudioPlayer

class SoundCompletion(
    private val animationDrawable: AnimationDrawable,
) : AudioPlayer.Callback {
    override fun onCompletion(success: Boolean?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }
}
