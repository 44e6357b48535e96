package com.dy120.module.common.api

import com.dy120.module.common.utils.LoginHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the saved login token to each request, in the "token" header; before login there is none.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = LoginHelper.getToken()
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("token", token).build()
        }
        return chain.proceed(request)
    }
}
