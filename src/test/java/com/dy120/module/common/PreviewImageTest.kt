/*
 * Opens PreviewImageActivity the way the app does, by calling RouteNav.navPreviewImage and
 * catching the intent it starts, and then builds the activity from that intent so its extras are
 * the real ones. Five small PNG files are written to the cache directory so that Coil has real
 * content to decode. One test checks the starting page and the position label as the pager moves.
 * The other waits for an image to load and then taps it, expecting the page to finish.
 */
package com.dy120.module.common

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.widget.picker.PreviewImageActivity
import com.github.chrisbanes.photoview.PhotoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The image preview as RouteNav.navPreviewImage opens it. */
@RunWith(RobolectricTestRunner::class)
class PreviewImageTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * Navigation may start its activity from posted work, so this idles the main looper and polls
     * up to 20 times, 50 ms apart (about one second), and returns null if nothing started.
     */
    private fun startedIntent(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(20) {
            ShadowLooper.idleMainLooper()
            // The intent is returned the first time one is found.
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Five real image files, so Coil can show them. */
    private fun images(): ArrayList<String> {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // One 40×30 bitmap is compressed into each of report1.png to report5.png; only the fact
        // that the files decode matters, not their size.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        return (1..5).mapTo(ArrayList()) { n ->
            File(dir, "report$n.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
        }
    }

    private fun openPreview(index: Int): PreviewImageActivity {
        RouteNav.navPreviewImage(images(), index)
        val intent = startedIntent()!!
        // Checks the route's target before setup, so a wrong route fails here instead of inside
        // the activity.
        assertEquals(PreviewImageActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensAtTheGivenImageAndTheLabelFollowsThePager() {
        val page = openPreview(2)
        val pager = page.findViewById<ViewPager2>(R.id.vpImagePreview)
        val label = page.findViewById<TextView>(R.id.tvImagePosition)

        assertEquals(2, pager.currentItem)
        // The label is the zero-based index plus one over the image count, so index 2 of 5 reads
        // "3/5".
        assertEquals("3/5", label.text.toString())

        pager.setCurrentItem(4, false)
        // The label is read right after the switch with no looper idle, so it must follow the page
        // change at once.
        assertEquals("5/5", label.text.toString())
    }

    @Test
    fun aTapOnTheImageClosesThePage() {
        val page = openPreview(1)
        // The first child of ViewPager2 is its internal RecyclerView, which is used here to reach
        // the holder for position 1.
        val pages = page.findViewById<ViewPager2>(R.id.vpImagePreview).getChildAt(0) as RecyclerView
        var photo: PhotoView? = null
        // Coil loads the file off the main thread and sets it on the main looper.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            photo = pages.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<PhotoView>(R.id.photoView)
                ?.takeIf { it.drawable != null }
            if (photo != null) break
            Thread.sleep(50)
        }
        assertNotNull("the image never showed", photo)
        // The page is not finishing before the tap, so a finish seen afterwards comes from the
        // tap.
        assertFalse(page.isFinishing)

        val x = photo!!.width / 2f
        val y = photo!!.height / 2f
        val down = SystemClock.uptimeMillis()
        // A down and an up at the centre, 50 ms apart and with no movement, make one tap.
        photo!!.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        photo!!.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Moves the clock past the double-tap timeout so the gesture is taken as a single tap
        // instead of waiting for a second one.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100L, TimeUnit.MILLISECONDS)

        assertTrue(page.isFinishing)
    }
}
