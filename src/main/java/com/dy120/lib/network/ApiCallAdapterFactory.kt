package com.dy120.lib.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 描述：把接口返回包装成 [ApiResult]
 *
 * Handles `suspend fun x(): ApiResult<T>` (Retrofit sees it as `Call<ApiResult<T>>`). The wrapped
 * call always completes with a result and never throws:
 * - a 2xx response with a body gives [ApiResult.Success] with that body;
 * - a non-2xx response gives [ApiResult.Failure] with the HTTP status and message;
 * - [ApiException] and its subclasses, thrown by interceptors, give their own code and msg;
 * - other failures (no network, timeout, unreadable body) give one of the negative codes below.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java) return null
        require(resultType is ParameterizedType) {
            "ApiResult must be parameterized as ApiResult<Foo> or ApiResult<out Foo>"
        }
        val bodyType = getParameterUpperBound(0, resultType)
        return ApiResultCallAdapter<Any>(bodyType)
    }

    private class ApiResultCallAdapter<T>(private val bodyType: Type) :
        CallAdapter<T, Call<ApiResult<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiResult<T>> = ApiResultCall(call, bodyType)
    }

    private class ApiResultCall<T>(
        private val delegate: Call<T>,
        private val bodyType: Type
    ) : Call<ApiResult<T>> {

        override fun enqueue(callback: Callback<ApiResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ApiResultCall, Response.success(toFailure(t)))
                }
            })
        }

        override fun execute(): Response<ApiResult<T>> {
            val result = try {
                toResult(delegate.execute())
            } catch (t: Throwable) {
                toFailure(t)
            }
            return Response.success(result)
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): ApiResult<T> {
            if (!response.isSuccessful) {
                val msg = response.message().ifEmpty { "网络请求失败(${response.code()})" }
                return ApiResult.Failure(response.code(), msg)
            }
            val body = response.body()
            return when {
                body != null -> ApiResult.Success(body)
                // Only a Unit endpoint may answer without a body (204/205).
                bodyType == Unit::class.java -> ApiResult.Success(Unit as T)
                else -> ApiResult.Failure(response.code(), "服务器返回数据为空")
            }
        }

        override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone(), bodyType)

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        /** 网络不可用：连接失败、域名解析失败、证书错误等 */
        const val CODE_NETWORK = -1

        /** 请求超时 */
        const val CODE_TIMEOUT = -2

        /** 响应数据解析失败 */
        const val CODE_PARSE = -3

        /** 其他未知错误 */
        const val CODE_UNKNOWN = -4

        /**
         * Maps any failure of a call to a [ApiResult.Failure]. Order matters: ApiException and
         * MalformedJsonException are IOExceptions too.
         */
        private fun toFailure(t: Throwable): ApiResult.Failure = when (t) {
            is ApiException -> ApiResult.Failure(t.code, t.msg)
            is JsonParseException, is MalformedJsonException ->
                ApiResult.Failure(CODE_PARSE, "数据解析错误")
            is SocketTimeoutException -> ApiResult.Failure(CODE_TIMEOUT, "网络连接超时，请稍后重试")
            is UnknownHostException, is ConnectException, is SSLException ->
                ApiResult.Failure(CODE_NETWORK, "网络连接失败，请检查网络")
            // OkHttp's whole-call timeout.
            is InterruptedIOException -> ApiResult.Failure(CODE_TIMEOUT, "网络连接超时，请稍后重试")
            is IOException -> ApiResult.Failure(CODE_NETWORK, "网络异常，请稍后重试")
            else -> ApiResult.Failure(CODE_UNKNOWN, t.message ?: "未知错误")
        }
    }
}
