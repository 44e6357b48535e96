/*
 * Checks that every route string in RouteTable opens a real page. Each String field of each nested
 * class is read by reflection and navigated to through TheRouter. The intent that starts must name
 * an Activity class that the manifest resolves.
 */
package com.dy120.doctor

import android.app.Activity
import com.dy120.module.common.route.RouteTable
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun everyPathOpensADeclaredActivity() {
        val app = RuntimeEnvironment.getApplication()
        // get(null) reads static fields only, so each group's String constants must be static.
        // Fields of other types are skipped.
        val paths = RouteTable::class.java.declaredClasses.flatMap { group ->
            group.declaredFields.filter { it.type == String::class.java }.map { it.get(null) as String }
        }
        // Pins the table's size, so adding or removing a route means changing 27.
        assertEquals(27, paths.size)
        paths.forEach { path ->
            TheRouter.build(path).navigation()
            ShadowLooper.idleMainLooper()
            // nextStartedActivity takes the intent off the queue, so each path sees only the start
            // its own navigation made.
            val intent = shadowOf(app).nextStartedActivity
            assertNotNull("$path opens nothing", intent)
            val page = Class.forName(intent.component!!.className)
            assertTrue(Activity::class.java.isAssignableFrom(page))
            assertNotNull("$path is not in the manifest", app.packageManager.resolveActivity(intent, 0))
        }
    }
}
