package com.dy120.doctor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.blankj.utilcode.util.ActivityUtils
import java.lang.reflect.Method
import org.robolectric.TestLifecycleApplication

/**
 * The app as the tests run it (robolectric.properties): after each test its pages are paused and
 * closed, as when the doctor leaves the app, so that none of them hears the events of, or shows its
 * loading dialog over, the next test.
 */
class TestDoctorApplication : DoctorApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        ActivityUtils.getActivityList().forEach { page ->
            val state = (page as? LifecycleOwner)?.lifecycle?.currentState ?: return@forEach
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(page)
            if (state != Lifecycle.State.DESTROYED) instrumentation.callActivityOnDestroy(page)
        }
    }
}
