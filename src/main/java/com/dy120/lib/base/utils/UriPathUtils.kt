package com.dy120.lib.base.utils

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils

/**
 * Turns a picked file's Uri into a file path: a file Uri's own path, or a content Uri's file (copied
 * into the cache where the provider has no path of its own). An Uri that can't be read stays as
 * its text.
 */
object UriPathUtils {
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: uri.toString()
        return UriUtils.uri2File(uri)?.absolutePath ?: uri.toString()
    }
}
