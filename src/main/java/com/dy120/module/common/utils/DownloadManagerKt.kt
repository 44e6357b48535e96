/*
 * Copies an input stream into an output stream chunk by chunk, calls progress with the running
 * byte total after each chunk, and returns the total copied.
 */
@file:JvmName("DownloadManagerKt")

package com.dy120.module.common.utils

import java.io.InputStream
import java.io.OutputStream

inline fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    progress: (Long) -> Unit
): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        // The callback gets the cumulative count, not the size of the last chunk.
        progress(bytesCopied)
    }
    return bytesCopied
}
