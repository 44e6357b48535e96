/*
 * Inspects each successful response body as JSON and turns business errors into exceptions.
 * Non-2xx, empty and non-JSON responses pass through untouched. An errCode of 401 or 1110001 posts
 * true on the "invalidToken" LiveEventBus channel, which BaseActivity watches, and then throws
 * InvalidTokenException. An errCode of 500 throws CommonException, and any other "code" than "1"
 * or "00000" throws ApiException.
 */
package com.dy120.module.common.api

import com.dy120.lib.network.ApiException
import com.dy120.lib.network.CommonException
import com.dy120.lib.network.InvalidTokenException
import com.jeremyliao.liveeventbus.LiveEventBus
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 *
 * desc: 业务异常拦截器
 */
class BusinessErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) return response
        //非json数据，原封不动返回请求结果
        val responseBody = response.body!!
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) //request the entire body
        val buffer = source.buffer
        val mediaType = responseBody.contentType()
        val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        var isJson = false
        // Reading a clone leaves the buffered bytes in the source, so the response returned below
        // still carries its full body for the converter.
        val content = buffer.clone().readString(charset)
        if (content.isEmpty()) return response
        lateinit var json: JSONObject
        try {
            json = JSONObject(content)
            isJson = true
        } catch (e: Throwable) {
            isJson = false
        }
        if (!isJson) return response
        // optInt gives 0 when errCode is missing or not numeric, so such bodies skip both
        // branches.
        val errCode = json.optInt("errCode")
        when (errCode) {
            401, 1110001 -> {
                //登录失效
                LiveEventBus.get<Boolean>("invalidToken").post(true)
                throw InvalidTokenException()
            }
            500 -> {
                throw CommonException()
            }
        }
        // optString gives an empty string when "code" is absent, so a JSON body without "code"
        // also throws ApiException, for example {"errCode":0} becomes ApiException(0, "未知错误", "").
        val code = json.optString("code")
        if (code != "1" && code != "00000") {
            val msg = json.optString("message")
            val message = json.optString("msg")
            val data = json.optString("data")
            // Prefers "message", then "msg", then a fixed text when both are empty.
            throw ApiException(errCode, msg.ifEmpty { message }.ifEmpty { "未知错误" }, data)
        }
        return response
    }
}
