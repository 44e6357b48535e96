package com.dy120.lib.network

/**
 * 描述：接口请求结果
 *
 * Every ApiService call returns one of these instead of throwing. The class is abstract rather
 * than sealed on purpose: callers match on Success and Failure only and leave Loading out of their
 * `when` statements.
 */
abstract class ApiResult<out T> {

    /**
     * 请求成功，data 为解析后的响应体
     */
    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * 请求失败
     *
     * errorCode is the HTTP status, the business code from the server, or one of the negative
     * codes in [ApiCallAdapterFactory] for failures that never reached the server.
     */
    data class Failure(val errorCode: Int, val errorMsg: String?) : ApiResult<Nothing>()

    /**
     * 加载中
     */
    object Loading : ApiResult<Nothing>() {
        override fun toString(): String = "Loading"
    }
}
