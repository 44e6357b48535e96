/*
 * Downloads the sound's url to its path and suspends until the flow ends. A null url or path
 * throws before the download starts.
 */
package com.dy120.module.im.page.adapter

import android.widget.ImageView

import com.dy120.module.common.utils.DownloadManager
import com.dy120.module.im.uikit.bean.UIKitSoundBean

import java.io.File

internal suspend fun downloadRemoteSound(
    sound: UIKitSoundBean,
    image: ImageView,
) {
    val url = sound.url!!
    val path = sound.path!!

    DownloadManager.download(url, File(path)).collect(
        RemoteSoundCollector(image, sound)
    )
}
