/*
 * Sends canned JSON from a local MockWebServer through an OkHttp client holding
 * BusinessErrorInterceptor, then through Gson and ApiCallAdapterFactory. errCode 401 or 1110001
 * posts true on invalidToken and fails with InvalidTokenException's code and message. Any other
 * errCode fails with message, else msg, else 未知错误. Code 00000 passes the body through. setUp must
 * run before call, which queues one response for each request.
 */
package com.dy120.module.common

import androidx.lifecycle.Observer
import com.dy120.lib.network.ApiCallAdapterFactory
import com.dy120.lib.network.ApiResult
import com.dy120.lib.network.InvalidTokenException
import com.dy120.module.common.api.BusinessErrorInterceptor
import com.jeremyliao.liveeventbus.LiveEventBus
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** BusinessErrorInterceptor's rules, through OkHttp and ApiCallAdapterFactory, against a local server. */
@RunWith(RobolectricTestRunner::class)
class BusinessErrorInterceptorTest {

    class Body {
        var code: String? = null
        var data: String? = null
    }

    interface Service {
        @GET("x")
        suspend fun x(): ApiResult<Body>
    }

    /**
     * Created with the test instance, started in setUp and shut down in stopApp.
     */
    private val server = MockWebServer()
    private lateinit var service: Service

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient.Builder().addInterceptor(BusinessErrorInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .build()
            .create(Service::class.java)
    }

    @After
    fun stopApp() {
        server.shutdown()
        stopKoin()
    }

    /**
     * runBlocking lets plain JUnit methods call the suspend service.
     */
    private fun call(body: String): ApiResult<Body> = runBlocking {
        server.enqueue(MockResponse().setBody(body))
        service.x()
    }

    @Test
    fun invalidTokenCodesPostTheEventAndFail() {
        val posted = ArrayList<Boolean>()
        val observer = Observer<Boolean> { posted.add(it) }
        // observeForever receives posts without a lifecycle owner; the finally block removes the
        // observer even when an assertion fails.
        LiveEventBus.get<Boolean>("invalidToken").observeForever(observer)
        try {
            for (errCode in listOf(401, 1110001)) {
                val result = call("""{"code":"0","errCode":$errCode,"message":"token expired"}""")
                // Idling delivers the posted event to the observer before the next code is tried.
                ShadowLooper.idleMainLooper()
                val failure = result as ApiResult.Failure
                assertEquals(InvalidTokenException.CODE, failure.errorCode)
                assertEquals(InvalidTokenException().msg, failure.errorMsg)
            }
            // One post for each invalid-token code: two codes, two true values.
            assertEquals(listOf(true, true), posted)
        } finally {
            LiveEventBus.get<Boolean>("invalidToken").removeObserver(observer)
        }
    }

    @Test
    fun otherCodeFailsWithMessageThenMsgThenFallback() {
        // A non-empty message wins even though msg is also set.
        assertEquals(
            ApiResult.Failure(2001, "排班已满"),
            call("""{"code":"0","errCode":2001,"message":"排班已满","msg":"full"}""")
        )
        // With message empty, msg is used.
        assertEquals(
            ApiResult.Failure(2001, "full"),
            call("""{"code":"0","errCode":2001,"message":"","msg":"full"}""")
        )
        // With both empty, the fixed fallback text is used.
        assertEquals(
            ApiResult.Failure(2001, "未知错误"),
            call("""{"code":"0","errCode":2001,"message":"","msg":""}""")
        )
    }

    @Test
    fun successCodePassesTheBodyThrough() {
        // The body carries no errCode; code 00000 comes back as Success with the body unchanged.
        val body = (call("""{"code":"00000","data":"ok"}""") as ApiResult.Success).data
        assertEquals("00000", body.code)
        assertEquals("ok", body.data)
    }
}
