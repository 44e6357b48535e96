package com.dy120.module.prescription

import com.dy120.testing.loginSeededDoctor
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.diagnosis.page.ICD10Activity
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.entity.BaseResponse
import com.dy120.module.prescription.page.ConfirmPrescriptionActivity
import com.dy120.module.prescription.page.TemplateFragment
import com.dy120.module.prescription.page.UsageActivity
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.dy120.testing.TestServer
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The prescribing and diagnosis pages as a doctor reaches them, logged in against the back-end
 * replacement. Its seed: visits ADM5001 (李华, undiagnosed), ADM5003 (李华, 原发性高血压, with
 * prescriptions), ADM5004 (赵磊, 11 years old), ADM5005 (王芳, waiting for the answer to her own
 * account of the visit).
 */
object PresTesting {
    const val ORGAN = "DYSRMYY"

    /** Seed, then the login of the login page: token, CA set-up. */
    fun login() {
        loginSeededDoctor()
        CAHelper.initCA()
        assertTrue("CA config", waitFor { CAHelper.getOpenId() != null })
    }

    /** The device has a certificate and a stamp, as after the doctor's CA set-up. */
    fun caReady(page: Activity) {
        var done = false
        CAHelper.downloadCA(page, TestServer.ACCOUNT) { CAHelper.setSign(page) { done = it != null } }
        assertTrue(waitFor { done })
    }

    /** Idles the main looper until [done] holds (network calls run on IO threads); false after [ms]. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves only when told; some work is posted with a delay.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The page the app started last, built and shown. */
    fun <T : Activity> opened(page: Class<T>, from: Activity? = null): T {
        var intent: Intent? = null
        assertTrue("no page started", waitFor {
            intent = (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            intent != null
        })
        assertEquals(page.name, intent!!.component?.className)
        // Starts seen so far are not this page's; later ones are.
        return Robolectric.buildActivity(page, intent).setup().get().also { while (shadowOf(it).nextStartedActivityForResult != null) Unit }
    }

    /** The prescribing screen of a visit, opened by its route. */
    fun prescribing(admId: String = "ADM5003", patientId: String = "50001"): WesternMedicineActivity {
        RouteNav.navPrescription(admId, ORGAN, patientId, 1, "C$patientId", "TWZX")
        return opened(WesternMedicineActivity::class.java)
    }

    /** The ICD-10 picker of row [i] of the diagnosis page. */
    fun icdPage(page: MakeDiagnosisActivity, i: Int): ICD10Activity {
        row(page.mBinding.rvDiagnosis, i).findViewById<View>(com.dy120.module.diagnosis.R.id.llSelectIcd10).performClick()
        return opened(ICD10Activity::class.java)
    }

    /** Picks a common ICD-10 code for row [i] on the picker. */
    fun pickIcd(page: MakeDiagnosisActivity, i: Int, name: String) {
        val icd = icdPage(page, i)
        val tags = icd.findViewById<View>(com.dy120.module.diagnosis.R.id.labelHistory)
        assertTrue(waitFor { name in texts(tags) })
        tapText(tags, name)
        assertTrue(icd.isFinishing)
        assertTrue(waitFor { row(page.mBinding.rvDiagnosis, i).findViewById<TextView>(com.dy120.module.diagnosis.R.id.tvICD10Name).text.toString() == name })
    }

    /** The diagnosis page, loaded, given one diagnosis [icd] ([text]) and confirmed: it closes. */
    fun diagnose(page: MakeDiagnosisActivity, icd: String, text: String) {
        assertTrue(waitFor { page.mBinding.tvPatientName.text.isNotEmpty() })
        pickIcd(page, 0, icd)
        row(page.mBinding.rvDiagnosis, 0).findViewById<EditText>(com.dy120.module.diagnosis.R.id.etDiagnosisDesc).setText(text)
        tap(page.mBinding.btnConfirm)
        assertTrue(waitFor { page.isFinishing })
    }

    /** The list of a tab's fragment of the prescribing screen, once it shows rows. */
    inline fun <reified F : Fragment> tabList(page: WesternMedicineActivity, tab: View? = null): RecyclerView {
        tab?.performClick()
        var rv: RecyclerView? = null
        assertTrue(waitFor {
            rv = page.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            (rv?.adapter?.itemCount ?: 0) > 1
        })
        return rv!!
    }

    /** The confirm page, opened by 去提交 once the template [name] is in [page]'s cart and the cart knows the visit's diagnosis. */
    fun confirmPage(page: WesternMedicineActivity, name: String): ConfirmPrescriptionActivity {
        rowWith(tabList<TemplateFragment>(page, page.mBinding.rbTemplate), name).findViewById<View>(R.id.tvAddAll).performClick()
        val cart = page.mCartFragment!!
        assertTrue(waitFor { cart.mBinding.btnSubmit.isEnabled && cart.mHasDiagnose })
        tap(cart.mBinding.btnSubmit)
        return opened(ConfirmPrescriptionActivity::class.java)
    }

    /** The usage page of the drug of [rv]'s row with [name], opened by its add button. */
    fun usagePage(page: Activity, rv: RecyclerView, name: String): UsageActivity {
        rowWith(rv, name).findViewById<View>(R.id.ivAdd).performClick()
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(UsageActivity::class.java.name, started.intent.component?.className)
        return Robolectric.buildActivity(UsageActivity::class.java, started.intent).setup().get().also {
            opener[it] = page to started.intent
            assertTrue("dosage options", waitFor { it.mViewModel.dosageRes.value != null })
        }
    }

    private val opener = java.util.WeakHashMap<Activity, Pair<Activity, Intent>>()

    /** Taps the usage page's confirm; the page that opened it gets its result. */
    fun confirmUsage(usage: UsageActivity) {
        assertTrue("confirm enabled", usage.mBinding.btnConfirm.isEnabled)
        tap(usage.mBinding.btnConfirm)
        assertTrue(usage.isFinishing)
        val (page, intent) = opener.getValue(usage)
        shadowOf(page).receiveResult(intent, shadowOf(usage).resultCode, shadowOf(usage).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** A doctor's tap: a press and a release (ButtonView acts on the press, and not while disabled). */
    fun tap(view: View) {
        // Not within ButtonView's 500 ms guard against double taps.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val e = MotionEvent.obtain(now, now, it, 1f, 1f, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        ShadowLooper.idleMainLooper()
    }

    /** The row at [position], scrolled into view. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        assertTrue("row $position", waitFor { holder = rv.findViewHolderForAdapterPosition(position); holder != null })
        return holder!!.itemView
    }

    /** The row of the list with a text containing [text]. */
    fun rowWith(rv: RecyclerView, text: String): View {
        assertTrue("rows of $text", waitFor { (rv.adapter?.itemCount ?: 0) > 0 })
        for (i in 0 until rv.adapter!!.itemCount) {
            val view = row(rv, i)
            if (texts(view).any { text in it }) return view
        }
        throw AssertionError("no row with $text")
    }

    fun texts(view: View): List<String> = com.dy120.testing.texts(view)

    /** The popup on top of the page, or null. */
    fun popup(page: Activity): BasePopupView? = com.dy120.testing.popup(page)

    fun shownPopup(page: Activity): BasePopupView {
        var p: BasePopupView? = null
        val shown = waitFor { p = popup(page); p != null }
        // A failure names the toasts shown meanwhile (a refused or failed request tells there).
        assertTrue("no popup; toasts: ${com.dy120.testing.toasts()}", shown)
        return p!!
    }

    /** Taps the view of the popup showing [text]. */
    fun tapText(root: View, text: String) {
        val view = all(root).lastOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no $text in ${texts(root)}")
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Picks [text] in the bottom list popup over the page. */
    fun pick(page: Activity, text: String) = tapText(rowWith(shownPopup(page).findViewById(com.dy120.module.common.R.id.recyclerView), text), text)

    private fun all(v: View): List<View> = com.dy120.testing.all(v)

    /** Text of the last toast shown (ToastUtils draws its own view), once it is [expected]. */
    fun toast(expected: String): String? {
        var last: String? = null
        waitFor {
            last = ShadowToast.getLatestToast()?.let { t -> t.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast() }
            last == expected
        }
        return last
    }

    /** What the server answers, through the app's own Api. */
    fun <T> data(call: suspend () -> ApiResult<BaseResponse<T>>): T? {
        val res = runBlocking { call() }
        assertTrue("$res", res is ApiResult.Success)
        return (res as ApiResult.Success).data.data
    }
}
