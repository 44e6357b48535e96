package com.dy120.testing

import java.util.Properties

/**
 * The back-end replacement (stubs/server, `com.dy120.stubserver.StubServer`) for tests: one server
 * per JVM on 127.0.0.1:10112, which the app's own `Api` reaches through the host names and trust
 * store set in the pom's surefire argLine.
 *
 * Robolectric loads test classes again in each sandbox, so the server is loaded by the system class
 * loader and driven by reflection with strings only: every sandbox (and plain JUnit tests) talks
 * to the same instance.
 *
 * Use: `@Before fun setUp() = TestServer.reset()` (starts it the first time), and
 * [lastSmsCode] to read the code an SMS would have carried.
 */
object TestServer {
    /** The seeded doctor's account and password. */
    const val ACCOUNT = "13800138000"
    const val PASSWORD = "Doctor@123"

    private val server: Class<*> by lazy {
        val loader = ClassLoader.getSystemClassLoader()
        try {
            Class.forName("com.dy120.stubserver.StubServer", true, loader)
        } catch (e: ClassNotFoundException) {
            Class.forName("com.dy120.stubserver.StubServer", true, TestServer::class.java.classLoader)
        }
    }

    private fun control(command: String, arg: String?): String? =
        try {
            server.getMethod("control", String::class.java, String::class.java).invoke(null, command, arg) as String?
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw IllegalStateException("back-end replacement: $command failed (is port 10112 taken?)", e.targetException)
        }

    /** Starts the server unless it runs; gives its address. */
    @JvmStatic
    fun start(): String {
        val props = Properties()
        TestServer::class.java.getResourceAsStream("stubserver.properties").use { props.load(it) }
        return control("start", props.getProperty("keystore"))!!
    }

    /** Starts the server if needed and puts its data back to the seed (no sessions, codes or captchas). */
    @JvmStatic
    fun reset() {
        start()
        control("reset", null)
    }

    /** The last SMS code the server issued, for [phone] or for any phone. */
    @JvmStatic
    @JvmOverloads
    fun lastSmsCode(phone: String? = null): String? = control("sms", phone)

    /** The x (in picture pixels) of the gap in the last slide captcha made for [phone] or for any phone, or null. */
    @JvmStatic
    @JvmOverloads
    fun captchaGap(phone: String? = null): Int? = control("captcha", phone)?.toInt()
}
