/*
 * Drives ImagePickerView inside a bare AppCompatActivity under Robolectric and reads its grid back
 * as a list of tile kinds, so each test can check both the visible tiles and the picker's data.
 * The activity and the picker are built lazily on first use, and reading a tile first idles the
 * main looper so the RecyclerView has bound its holders. The tests cover where the add tile sits
 * and how its click opens PictureSelector, the image counts posted on LiveEventBus as images are
 * added and deleted, and setList replacing the images.
 */
package com.dy120.module.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dy120.module.common.widget.picker.ImagePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The image picker grid on a page, as a form page holds it. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerViewTest {

    /**
     * Stops the Koin context after each test so that the next test's application can start it
     * again.
     */
    @After
    fun stopApp() = stopKoin()

    private val page by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    /**
     * Set as the whole content view, the picker is attached and laid out before any tile is read;
     * touching picker also creates page through its own lazy delegate.
     */
    private val picker by lazy { ImagePickerView(page).also { page.setContentView(it) } }

    private fun tile(position: Int): View {
        // Runs pending main-looper work with the clock moved 100 ms, so adapter changes are bound
        // before the holder is looked up; the !! fails the test when that position has no bound
        // holder.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return picker.findViewById<RecyclerView>(R.id.rvImage).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The tiles as shown: "+" for the add tile, "image" for an image with its delete mark. */
    private fun tiles(): List<String> {
        // The count comes from the adapter rather than from child views, so a tile that never got
        // bound still fails in tile().
        val count = picker.findViewById<RecyclerView>(R.id.rvImage).adapter!!.itemCount
        return (0 until count).map { i ->
            val tile = tile(i)
            // The checks run in order, so a tile whose footer shows is reported as the add tile
            // even if its image views show too; any other state gives "?" and the assertion then
            // shows which position went wrong.
            when {
                tile.findViewById<View>(R.id.footer).isShown -> "+"
                tile.findViewById<View>(R.id.ivContent).isShown && tile.findViewById<View>(R.id.ivDelete).isShown -> "image"
                else -> "?"
            }
        }
    }

    @Test
    fun theAddTileFollowsTheSavedImagesAndOpensThePicker() {
        val saved = listOf("https://res.clinic-cloud.example/appeal/1.jpg")
        picker.setList(saved)

        // With one saved image, the grid is that image followed by the add tile.
        assertEquals(listOf("image", "+"), tiles())
        assertEquals(saved, picker.data)

        // PictureSelector ignores an open within 600 ms of the last one; that time is a static, which
        // outlives a test while the clock starts anew in each.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1_000_000L)
        // The add tile is at position 1, after the single saved image, and its click is expected
        // to start PictureSelector's host activity from this page.
        tile(1).performClick()
        assertEquals(
            PictureSelectorSupporterActivity::class.java.name,
            shadowOf(page).nextStartedActivity.component?.className
        )
    }

    @Test
    fun uploadedImagesShowBeforeTheAddTileAndDeleteRemovesThem() {
        val counts = mutableListOf<Int>()
        val observer = Observer<Int> { counts += it }
        // observeForever needs no lifecycle owner, so the observer stays on the shared bus until
        // the finally block removes it.
        LiveEventBus.get<Int>("pickerNumAdd").observeForever(observer)
        try {
            // With maxCount 2, the add tile disappears once two images are in, as the check after
            // the second add shows.
            picker.maxCount = 2
            // setList(null) is expected to leave an empty picker that shows only the add tile.
            picker.setList(null)
            assertEquals(listOf("+"), tiles())

            // What the upload of a picked image hands back (upload2Oss → addData).
            picker.addData("https://res.clinic-cloud.example/appeal/a.jpg")
            assertEquals(listOf("image", "+"), tiles())
            picker.addData("https://res.clinic-cloud.example/appeal/b.jpg")
            assertEquals(listOf("image", "image"), tiles())

            // Deleting tile 0 drops a.jpg, so b.jpg moves to position 0 and the add tile returns
            // because one image is now below maxCount.
            tile(0).findViewById<View>(R.id.ivDelete).performClick()
            assertEquals(listOf("https://res.clinic-cloud.example/appeal/b.jpg"), picker.data)
            assertEquals(listOf("image", "+"), tiles())
            // Two adds post 1 and then 2, and the delete posts 1, so each posted value is the
            // image count after the change, not a difference.
            assertEquals(listOf(1, 2, 1), counts)
        } finally {
            LiveEventBus.get<Int>("pickerNumAdd").removeObserver(observer)
        }
    }

    @Test
    fun aSecondSetListReplacesTheImagesAndLeavesTheHostsListAlone() {
        picker.setList(null)
        // The list is mutable so the test can show afterwards that the picker did not change the
        // host's list.
        val loaded = mutableListOf("https://res.clinic-cloud.example/appeal/1.jpg", "https://res.clinic-cloud.example/appeal/2.jpg")

        picker.setList(loaded)

        assertEquals(listOf("image", "image", "+"), tiles())
        assertEquals(loaded, picker.data)
        // The caller's list still has two entries, so setList did not add to it or remove from it,
        // for example to insert the add tile.
        assertEquals(2, loaded.size)
    }
}
