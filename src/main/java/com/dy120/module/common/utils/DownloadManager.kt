/*
 * Downloads a URL into a file and reports the result as a cold Flow of DownloadStatus values.
 * Nothing happens until the flow is collected; each collection makes a new blocking HTTP GET on
 * Dispatchers.IO. The response body is copied to the file in chunks, with percentage updates, and
 * Done is emitted at the end. Any exception upstream, including a non-success HTTP status, becomes
 * a Failed emission after the file is deleted.
 */
package com.dy120.module.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadManager {

    /**
     * Emits Progress after each chunk is written when the length is known, then Done. On any failure the partial file is
     * deleted and Failed is emitted instead of the error being thrown.
     */
    fun download(url: String, file: File): Flow<DownloadStatus> {
        return flow {
            val request = Request.Builder().url(url).get().build()
            // A new OkHttpClient is built on each call. execute() blocks the thread, which is why
            // flowOn(Dispatchers.IO) is applied below.
            val response = OkHttpClient.Builder().build().newCall(request).execute()
            response.use {
                if (!response.isSuccessful) throw IOException(response.toString())
                val body = response.body!!
                // contentLength() is -1 when the server sends no length, and the total > 0 check
                // below then suppresses progress updates.
                val total = body.contentLength().toDouble()
                var downloaded = 0L
                val target = FileOutputStream(file)
                target.use {
                    val source = body.byteStream()
                    val temp = ByteArray(DEFAULT_BUFFER_SIZE)
                    var length = source.read(temp)
                    while (length >= 0) {
                        target.write(temp, 0, length)
                        downloaded += length
                        length = source.read(temp)
                        // Progress is the integer percent so far: with a total of 2000 and 500
                        // bytes written, 500 / 2000.0 * 100 gives 25.
                        if (total > 0) emit(DownloadStatus.Progress((downloaded / total * 100).toInt()))
                    }
                }
            }
            emit(DownloadStatus.Done(file))
        }.catch {
            // Removes the partly written file so that a failure leaves no truncated output behind.
            file.delete()
            emit(DownloadStatus.Failed(it))
        }.flowOn(Dispatchers.IO)
    }

}
