/*
 * Checks SPUtils round trips. A string, a boolean and a LoginRes parsed from JSON are stored by
 * key and read back. Then a removed key and a never-written key fall back.
 */
package com.dy120.lib.base.utils

import com.dy120.module.entity.login.LoginRes
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPUtilsTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun keepsAStringABooleanAndAParcelable() {
        val login = Gson().fromJson(
            """{"token":"t-1","name":"Li","doctorLoginInfo":{"doctorId":"d-9","gender":1}}""",
            LoginRes::class.java
        )
        SPUtils.put("account", "13800000000")
        SPUtils.put("loginState", true)
        SPUtils.put("loginRes", login)

        assertEquals("13800000000", SPUtils.getString("account"))
        assertTrue(SPUtils.getBoolean("loginState", false))
        val read = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        // The read returns a different instance that still equals the stored one.
        assertNotSame(login, read)
        assertEquals(login, read)
        // The nested doctorLoginInfo comes back as well, not only the top-level fields.
        assertEquals("d-9", read?.doctorLoginInfo?.doctorId)

        SPUtils.remove("loginState")
        // After remove, getBoolean returns the default passed in, false.
        assertFalse(SPUtils.getBoolean("loginState", false))
        // A key never written reads as null.
        assertNull(SPUtils.getParcelable("missing", LoginRes::class.java))
    }
}
