/*
 * Sealed result type for a download: a percentage, the finished file, or the error that stopped
 * it.
 */
package com.dy120.module.common.utils

import java.io.File

sealed class DownloadStatus {
    data class Progress(val progress: Int) : DownloadStatus()
    data class Done(val file: File) : DownloadStatus()
    data class Failed(val t: Throwable) : DownloadStatus()
}
