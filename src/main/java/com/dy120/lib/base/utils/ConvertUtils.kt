/*
 * Converts a Base64 string, decoded with default flags, into a Bitmap by giving the whole byte
 * array to BitmapFactory; it never returns null.
 */
package com.dy120.lib.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ConvertUtils {
    fun base64ToBitmap(base64: String): Bitmap {
        // Invalid Base64 input or undecodable image data throws IllegalArgumentException.
        val decode = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
            ?: throw IllegalArgumentException("Data is not a decodable image")
    }
}
