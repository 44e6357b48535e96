/*
 * Opens the PictureSelector image gallery or camera and reports the picks to an IPickerCallback.
 * The gallery uses CoilEngine to show images and allows between 1 and maxSelectNum picks; the
 * camera call sets no image engine. The two handle an empty result differently. The gallery
 * reports it as a cancel, while the camera calls neither callback method, so a camera caller can
 * get no reply at all.
 */
package com.dy120.module.common.widget.picker

import android.content.Context
import android.net.Uri
import com.dy120.lib.base.utils.UriPathUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Both pickers turn each chosen item's availablePath into a String with
 * UriPathUtils.getFilePath and hand the whole list to the callback.
 */
object PickerUtils {
    /**
     * maxSelectNum defaults to 1, and the minimum is also 1, so by default exactly one image is
     * picked.
     */
    fun openAlbum(context: Context, callback: IPickerCallback, maxSelectNum: Int = 1) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilEngine())
            .setMinSelectNum(1)
            .setMaxSelectNum(maxSelectNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    callback.onCancel()
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result counts as cancelled, so the caller always hears back.
                    if (result.isNullOrEmpty()) {
                        callback.onCancel()
                    } else {
                        // The paths keep the order of the selector's result list.
                        val medias = arrayListOf<String>()
                        result.forEach {
                            medias.add(
                                UriPathUtils.getFilePath(
                                    context,
                                    Uri.parse(it.availablePath)
                                )
                            )
                        }
                        callback.onResult(medias)
                    }
                }
            })
    }

    fun takePhoto(context: Context, callback: IPickerCallback) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    callback.onCancel()
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result falls through without calling onResult or onCancel.
                    if (!result.isNullOrEmpty()) {
                        val medias = arrayListOf<String>()
                        result.forEach {
                            medias.add(
                                UriPathUtils.getFilePath(
                                    context,
                                    Uri.parse(it.availablePath)
                                )
                            )
                        }
                        callback.onResult(medias)
                    }
                }
            })
    }
}
