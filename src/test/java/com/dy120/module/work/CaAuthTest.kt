/*
 * Exercises CAAuthActivity, which is opened by clicking the CA layout on the work panel after
 * WorkTesting.login. The tests click views and use waitFor on the label texts that change once
 * each asynchronous step ends. One test walks a certificate through download, setting a stamp,
 * refreshing it (also checked against the server's CA config) and deleting it. The other shortens
 * the stored end time in shared preferences so that an update action appears. Expiry texts are
 * compared with day(n), today's date plus n days.
 */
package com.dy120.module.work

import android.content.Context
import android.view.View
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.ca.CaReq
import com.dy120.module.work.WorkTesting.opened
import com.dy120.module.work.WorkTesting.panel
import com.dy120.module.work.WorkTesting.toast
import com.dy120.module.work.WorkTesting.waitFor
import com.dy120.module.work.page.CAAuthActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7: the CA certificate page on the CA signing stand-in: download, stamp, refresh, update, delete. */
@RunWith(RobolectricTestRunner::class)
class CaAuthTest {

    @Before
    fun setUp() = WorkTesting.login()

    @After
    fun stopApp() = stopKoin()

    /**
     * opened returns the activity that the click started, cast to the class that is passed in.
     */
    private fun caPage(): CAAuthActivity {
        panel().mBinding.caLayout.performClick()
        return opened(CAAuthActivity::class.java)
    }

    /**
     * Formats now plus n days as yyyy-MM-dd. day(10) and day(365) are the expiry dates that the
     * tests expect.
     */
    private fun day(plusDays: Long) =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(plusDays)))

    /**
     * operationCaLayout both downloads and deletes. After a download its label turns to "删除", and
     * that change marks the end of the download.
     */
    private fun CAAuthActivity.download() {
        mBinding.operationCaLayout.performClick()
        assertTrue(waitFor { mBinding.caNameText.text.toString() == "删除" })
    }

    @Test
    fun downloadSetStampRefreshAndDelete() {
        val page = caPage()
        val b = page.mBinding
        assertEquals("去下载", b.caNameText.text.toString())
        assertFalse(b.expirationDateLayout.isShown)

        page.download()
        // "证书有效期至" is 6 characters and the date is 10, so take(16) keeps exactly the prefix and
        // the date and cuts anything after them.
        assertEquals("证书有效期至" + day(365), b.expirationDateText.text.toString().take(16))
        assertEquals("去设置", b.signNameText.text.toString())
        assertFalse(b.signImageLayout.isShown)
        assertFalse(b.updateCaText.isShown)

        // Setting the stamp turns the label to "修改签章" and makes the stamp image area show.
        b.signLayout.performClick()
        assertTrue(waitFor { b.signNameText.text.toString() == "修改签章" })
        assertTrue(b.signImageLayout.isShown)

        b.refreshSignLayout.performClick()
        assertEquals("刷新成功", toast("刷新成功"))
        assertTrue(waitFor { b.signImage.drawable != null })
        // 同步签章 shows the stamp the server has from the signing service: the one just drawn.
        assertEquals(CAHelper.getSignStamp(page), page.mViewModel.signImage.value)
        // The cast to ApiResult.Success throws if the call failed. alreadyStamp must then be true
        // on the server.
        val config = runBlocking { Api.instance.api.getCaConfigInfo(CaReq(LoginHelper.getOrganCode())) }
        assertTrue((config as ApiResult.Success).data.data!!.alreadyStamp!!)

        // The same layout now deletes the certificate, so the page returns to the "去下载" state with
        // no expiry date and no stamp.
        b.operationCaLayout.performClick()
        assertTrue(waitFor { b.caNameText.text.toString() == "去下载" })
        assertFalse(b.expirationDateLayout.isShown)
        assertFalse(b.signImageLayout.isShown)
    }

    @Test
    fun certificateNearItsEndCanBeUpdated() {
        val page = caPage()
        page.download()
        // The certificate has ten days left (as kept by the CA stand-in); the next reload offers an update.
        RuntimeEnvironment.getApplication().getSharedPreferences("bjca_stand_in", Context.MODE_PRIVATE).edit()
            .putLong("endTime", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10)).commit()
        page.mBinding.signLayout.performClick()
        // The update action only appears after the reload brings in the shortened end time. The
        // expiry text must then hold day(10).
        assertTrue(waitFor { page.mBinding.updateCaText.visibility == View.VISIBLE })
        assertTrue(page.mBinding.expirationDateText.text.contains(day(10)))

        page.mBinding.updateCaText.performClick()
        assertTrue(waitFor { page.mBinding.updateCaText.visibility == View.GONE })
        // After the update, the expiry goes back to a full 365 days and the action hides again.
        assertTrue(page.mBinding.expirationDateText.text.contains(day(365)))
    }
}
