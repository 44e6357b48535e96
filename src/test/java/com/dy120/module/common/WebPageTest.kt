/*
 * Opens WebActivity through RouteNav.navWeb and then drives the WebChromeClient that the page set
 * on its WebView, reached through Robolectric's WebView shadow, by calling its callbacks as loaded
 * content would. The WebView is found by searching the window's view tree, so the tests do not
 * depend on its id. Dialogs raised for JavaScript are read from the page's views by their text and
 * button ids, and each must be gone after either button is pressed. File chooser requests are
 * checked in two ways: a request for anything but images gets a null answer at once, and a request
 * for images opens PictureSelector, whose result listener the test then calls itself.
 */
package com.dy120.module.common

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.dy120.module.common.page.WebActivity
import com.dy120.module.common.route.RouteNav
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The web page as RouteNav.navWeb opens it. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @After
    fun stopApp() = stopKoin()

    private val url = "https://h5.clinic-cloud.example/notice.html"

    /**
     * Polls for the activity that navigation starts: up to 20 rounds of idling the main looper 50
     * ms apart, returning null if none starts.
     */
    private fun startedIntent(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(20) {
            ShadowLooper.idleMainLooper()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun openPage(): WebActivity {
        RouteNav.navWeb(url)
        val intent = startedIntent()!!
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /**
     * A depth-first search that returns the first WebView in child order, or null when the tree
     * has none.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The !! fails the test when the page holds no WebView.
     */
    private val WebActivity.web get() = find(window.decorView)!!
    /**
     * The shadow records the client the page set, so calling its methods here takes the place of
     * events from the loaded content.
     */
    private val WebActivity.chrome get() = shadowOf(web).webChromeClient

    /** A page's dialog; a confirm adds true to answers. */
    private fun jsResult(answers: MutableList<Boolean>) = JsResult { answers += it.result }

    /**
     * A minimal FileChooserParams in which only the accepted types vary between tests; the capture
     * flag, title, hint and intent are fixed.
     */
    private fun chooser(vararg accept: String) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(*accept)
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent? = null
    }

    @Test
    fun loadsTheUrlAndShowsThePageTitleInTheBar() {
        val page = openPage()
        // The WebView's last loaded URL is exactly the one passed to navWeb.
        assertEquals(url, shadowOf(page.web).lastLoadedUrl)

        page.chrome.onReceivedTitle(page.web, "出诊须知")

        // The title bar's TextView comes from the base library's tvTitle id, not from this
        // module's resources.
        assertEquals("出诊须知", page.findViewById<TextView>(com.dy120.lib.base.R.id.tvTitle).text.toString())
    }

    @Test
    fun backWalksTheHistoryBeforeClosingThePage() {
        val page = openPage()
        // The page, then a link followed from it.
        shadowOf(page.web).pushEntryToHistory(url)
        // Two history entries mean the WebView can go back exactly once.
        shadowOf(page.web).pushEntryToHistory("$url#rules")

        // The first back press goes back in the WebView history instead of closing the page.
        page.onBackPressed()
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertFalse(page.isFinishing)

        page.onBackPressed()
        // At the first entry no further goBack is called, and back closes the page instead.
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertTrue(page.isFinishing)
    }

    @Test
    fun jsConfirmIsAnsweredByEitherButton() {
        val page = openPage()
        val answers = mutableListOf<Boolean>()
        val declined = jsResult(answers)

        // A true return tells WebView that the page shows its own dialog for the confirm.
        assertTrue(page.chrome.onJsConfirm(page.web, url, "确定提交？", declined))
        assertEquals("确定提交？", page.findViewById<TextView>(R.id.tv_content).text.toString())
        page.findViewById<View>(R.id.tv_cancel).performClick()
        // Robolectric's JsResult records cancel() instead of answering the receiver.
        assertTrue(shadowOf(declined).wasCancelled())
        // Once cancel is tapped, the dialog's content view is no longer in the page.
        assertNull(page.findViewById<View>(R.id.tv_content))

        // A new JsResult is used for the second dialog, since each result is resolved only once.
        page.chrome.onJsConfirm(page.web, url, "确定提交？", jsResult(answers))
        page.findViewById<View>(R.id.tv_confirm).performClick()

        // Only the confirmed dialog added true; the cancelled one went through cancel() instead.
        assertEquals(listOf(true), answers)
        assertNull(page.findViewById<View>(R.id.tv_content))
    }

    @Test
    fun jsAlertShowsOnlyConfirmAndAnswersThePage() {
        val page = openPage()
        val answers = mutableListOf<Boolean>()

        assertTrue(page.chrome.onJsAlert(page.web, url, "已提交", jsResult(answers)))
        // The alert hides cancel, and nothing is answered until confirm is tapped.
        assertFalse(page.findViewById<View>(R.id.tv_cancel).isShown)
        assertTrue(answers.isEmpty())
        page.findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals(listOf(true), answers)
        assertNull(page.findViewById<View>(R.id.tv_content))
    }

    @Test
    fun aFileInputForOtherThanImagesIsAnsweredEmptyAtOnce() {
        val page = openPage()
        val answers = mutableListOf<List<Uri>?>()

        // The ValueCallback records each answer as a list, and keeps a null answer distinct from
        // an empty one.
        page.chrome.onShowFileChooser(page.web, ValueCallback { answers += it?.toList() }, chooser("application/pdf"))

        // There is exactly one null answer and no activity was started, so non-image requests skip
        // the picker.
        assertEquals(listOf<List<Uri>?>(null), answers)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun anImageInputIsAnsweredWithThePickedFile() {
        // The camera permission is granted before the page opens, so the image path is tested with
        // that permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = openPage()
        val answers = mutableListOf<List<Uri>?>()
        // PictureSelector ignores an open within 600 ms of the last one; that time is a static, which
        // outlives a test while the clock starts anew in each.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1_000_000L)

        page.chrome.onShowFileChooser(page.web, ValueCallback { answers += it?.toList() }, chooser("image/*"))
        assertEquals(
            PictureSelectorSupporterActivity::class.java.name,
            shadowOf(page).nextStartedActivity.component?.className
        )
        // Nothing is answered while the picker is still open.
        assertTrue(answers.isEmpty())
        val picked = LocalMedia().apply { path = "/sdcard/DCIM/report.jpg" }
        // Calls the listener PictureSelector keeps in its shared config, as the picker would after
        // the user picked one file, because the picker activity never returns under Robolectric.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))

        // The picked path is turned into a Uri with Uri.parse and handed back as a one-element
        // list.
        assertEquals(listOf(listOf(Uri.parse("/sdcard/DCIM/report.jpg"))), answers)
    }
}
