package com.dy120.lib.network

import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class ApiCallAdapterFactoryTest {

    class Body {
        var code: String? = null
        var data: String? = null
    }

    interface Service {
        @GET("x")
        suspend fun x(): ApiResult<Body>
    }

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = MockWebServer()
        // Port 0 lets the system choose a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * A plain OkHttpClient is used unless a test passes one; only the interceptor test does.
     */
    private fun service(baseUrl: String, client: OkHttpClient = OkHttpClient()): Service =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .build()
            .create(Service::class.java)

    @Test
    fun goodBodyGivesSuccess() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":"1","data":"ok"}"""))
        val result = service(server.url("/").toString()).x()
        assertTrue(result is ApiResult.Success)
        val body = (result as ApiResult.Success).data
        assertEquals("1", body.code)
        assertEquals("ok", body.data)
    }

    @Test
    fun httpErrorGivesFailureWithStatus() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        val result = service(server.url("/").toString()).x()
        // The cast makes the test fail if the result is not a Failure.
        assertEquals(500, (result as ApiResult.Failure).errorCode)
    }

    @Test
    fun refusedConnectionGivesFailure() = runBlocking {
        // Take a free port and close it again, so nothing listens there.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val result = service("http://127.0.0.1:$port/").x()
        // Nothing listens on the closed port, so the call fails before any HTTP exchange.
        assertEquals(ApiCallAdapterFactory.CODE_NETWORK, (result as ApiResult.Failure).errorCode)
    }

    @Test
    fun apiExceptionFromInterceptorGivesFailureWithItsCodeAndMessage() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":"0"}"""))
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request()).close()
                throw ApiException(1130036, "账户需要验证", "")
            }
            .build()
        val result = service(server.url("/").toString(), client).x()
        // Compares whole values, so the Failure must hold exactly 1130036 and the message; the
        // third constructor argument is not expected on it.
        assertEquals(ApiResult.Failure(1130036, "账户需要验证"), result)
    }
}
