/*
 * Uploads a local file as the multipart part "file" on the IO dispatcher. It then reports the
 * outcome on the main thread. On success it passes the path string from the response, which may be
 * null. On failure it shows a centred toast and passes null.
 */
package com.dy120.module.common.utils

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.R
import com.dy120.module.common.api.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 图片上传工具类
 */
object UploadUtils {

    /**
     * 上传图片
     * bucketName 对象存储bucket文件夹名称
     */
    fun uploadFile(
        path: String,
        bucketName: String,
        callback: (path: String?) -> Unit
    ) {
        // A new scope is created per call and is not tied to any lifecycle, so the callback can
        // still run after the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val file = File(path)
            val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
            val builder = MultipartBody.Builder()
            // The part's filename carries the bucket folder. For example, path "/x/a.jpg" with
            // bucket "avatar" sends "avatar/a.jpg".
            builder.addFormDataPart("file", bucketName + File.separator + file.name, requestFile)

            val res = Api.instance.api.uploadFile(builder.build())
            // 回到主线程回调结果
            withContext(Dispatchers.Main) {
                // If the result is neither Success nor Failure, the callback is never invoked.
                if (res is ApiResult.Success) {
                    callback.invoke(res.data?.data)
                } else if (res is ApiResult.Failure) {
                    ToastUtils.make()
                        .setBgResource(R.drawable.common_shape_toast)
                        .setGravity(Gravity.CENTER, 0, 0)
                        .setTextSize(14)
                        .setTextColor(ColorUtils.getColor(R.color.colorWhite))
                        .setDurationIsLong(false)
                        .show("上传图片失败")
                    callback.invoke(null)
                }
            }
        }
    }
}
