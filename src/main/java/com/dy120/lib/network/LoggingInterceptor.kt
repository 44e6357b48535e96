package com.dy120.lib.network

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 描述：网络日志输出
 *
 * The logger given to HttpLoggingInterceptor. Logcat cuts a single entry at about 4 KB, so long
 * lines (typically JSON bodies) are written in chunks.
 */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        if (message.length <= MAX_LENGTH) {
            Log.d(TAG, message)
            return
        }
        message.chunked(MAX_LENGTH).forEach { Log.d(TAG, it) }
    }

    companion object {
        private const val TAG = "OkHttp"
        private const val MAX_LENGTH = 3000
    }
}
