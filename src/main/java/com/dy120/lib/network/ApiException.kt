package com.dy120.lib.network

import java.io.IOException

/**
 * 描述：业务异常
 *
 * Thrown from OkHttp interceptors when the server answers with a business error. These extend
 * IOException because OkHttp 4 only hands IOExceptions back to the call; any other exception
 * thrown inside an interceptor crashes the dispatcher thread. [ApiCallAdapterFactory] turns them
 * into [ApiResult.Failure] with [code] and [msg].
 *
 * @param code 业务错误码
 * @param msg 错误信息
 * @param data 响应中的 data 字段原文
 */
open class ApiException(val code: Int, val msg: String, val data: String) : IOException(msg)

/**
 * 登录失效
 */
class InvalidTokenException : ApiException(CODE, "登录已失效，请重新登录", "") {
    companion object {
        const val CODE = 401
    }
}

/**
 * 服务器内部错误
 */
class CommonException : ApiException(CODE, "服务器异常，请稍后重试", "") {
    companion object {
        const val CODE = 500
    }
}
