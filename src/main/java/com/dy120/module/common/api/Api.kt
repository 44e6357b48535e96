/*
 * Builds one shared ApiService through Retrofit. It uses an OkHttp client with 60-second connect,
 * read and write timeouts and three interceptors, a Gson converter carrying
 * GsonTypeAdapterFactory, and ApiCallAdapterFactory as the call adapter. Api.instance hands out
 * the single Api, and repositories read its api field.
 */
package com.dy120.module.common.api

import com.dy120.lib.network.ApiCallAdapterFactory
import com.dy120.lib.network.GsonTypeAdapterFactory
import com.dy120.lib.network.LoggingInterceptor
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Api private constructor() {
    val api: ApiService
    /**
     * Property initializers and init blocks run in declaration order, so baseUrl must stay above
     * the init block or Retrofit would be built while it is still null.
     */
    private val baseUrl = "https://res.clinic-cloud.example:10112/cloud/hosplatdoctor/"

    // 单例HOLDER懒加载机制保证INSTANCE初始化时线程安全
    object SingletonHolder {
        /**
         * Api.instance reads this field, so the one Api is built when SingletonHolder is first
         * initialized, and JVM class initialization runs that only once.
         */
        val holder = Api()
    }

    init {
        val logInterceptor = HttpLoggingInterceptor(LoggingInterceptor())
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order added: HeaderInterceptor sees the request
        // first and the response last, after BusinessErrorInterceptor. Any exception
        // BusinessErrorInterceptor throws therefore passes back out through HeaderInterceptor to
        // the caller.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addNetworkInterceptor(logInterceptor)
            .addInterceptor(BusinessErrorInterceptor())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                GsonConverterFactory
                    .create(GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create())
            )
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .client(client)
            .build()
        api = retrofit.create(ApiService::class.java)
    }

    companion object {
        val instance: Api = SingletonHolder.holder
    }
}
