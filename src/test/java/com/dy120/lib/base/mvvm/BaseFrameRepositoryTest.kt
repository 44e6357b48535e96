package com.dy120.lib.base.mvvm

import com.dy120.lib.base.mvvm.m.BaseFrameRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Under Robolectric like every test that starts coroutines: outside its sandbox, kotlin.random
 * reads android.os.Build from the plain class path and breaks it for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BaseFrameRepositoryTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun requestRunsItsBlockOffTheCallingThreadAndEmitsWhatItEmits() = runBlocking {
        val caller = Thread.currentThread()
        var ranOn: Thread? = null
        val values = object : BaseFrameRepository() {}.request {
            ranOn = Thread.currentThread()
            emit(1)
            emit(2)
        }.toList()
        assertEquals(listOf(1, 2), values)
        assertNotEquals(caller, ranOn)
    }
}
