/*
 * Covers two pages reached from icons on the message tab. The invite page shows a card and a
 * square QR code for each of the doctor's organs, switches organs through a popup and saves the
 * card to the gallery as a JPEG. The scanner page takes decoded QR text straight from a helper in
 * place of the camera, then signs the listed prescriptions or closes on text it cannot use. Each
 * test logs in, builds home and waits for the message tab, and every page is closed afterwards.
 */
package com.dy120.module.home

import android.content.ContentUris
import android.graphics.ImageFormat
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.bjca.sdk.core.kit.BJCASDK
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.home.HomeKit.awaitToast
import com.dy120.module.home.HomeKit.openStarted
import com.dy120.module.home.HomeKit.rowTexts
import com.dy120.module.home.HomeKit.rows
import com.dy120.module.home.HomeKit.tap
import com.dy120.module.home.HomeKit.until
import com.dy120.module.home.page.*
import com.dy120.module.home.widget.SwitchOrganPopup
import com.dy120.testing.TestServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dy120.module.common.R as CommonR

/** Job 14, the invite card, and job 15, signing a scanned prescription, both opened from the message tab. */
@RunWith(RobolectricTestRunner::class)
class InviteAndScanTest {

    @After
    fun stopApp() = stopKoin()

    @After
    fun closePages() = HomeKit.close()

    /**
     * Waits only for the fragment to be added, not resumed, because the tests read its binding and
     * click its icons.
     */
    private fun messageTab(): MessageFragment {
        val home = HomeKit.build(HomeActivity::class.java)
        return until("the message tab") { home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull() }
    }

    @Test
    fun inviteCardShowsEachOrgansCardWithItsQrCodeAndSavesItToTheGallery() {
        HomeKit.login()
        // The QR icon starts the invite page, which is opened from its intent.
        messageTab().mBinding.ivQrCode.performClick()
        val page = openStarted<InvitingPatientsActivity>()
        until("the card") { page.mBinding.tvOrganNameAndDep.text.toString() == "示例市人民医院 心内科" }
        assertEquals(listOf("示例市人民医院", "张明", "主治医师"),
            listOf(page.mBinding.tvTitle, page.mBinding.tvDoctorName, page.mBinding.tvJobTitle).map { it.text.toString() })
        assertTrue(page.mBinding.ivSelect.isShown)
        // until returns the first non-null bitmap, and the QR code must be square.
        val qr = until("the QR code") { page.mViewModel.qrCode.value }
        assertEquals(qr.width, qr.height)

        page.mBinding.llToolbar.performClick()
        // The organ switch is a fragment popup, so it is found through the page's fragment manager
        // and waited for until its view exists.
        val popup = until("the organ switch") { page.supportFragmentManager.fragments.filterIsInstance<SwitchOrganPopup>().firstOrNull()?.view }
        val organs = popup.findViewById<RecyclerView>(R.id.recyclerView)
        until("the organs") { rowTexts(organs) == listOf("示例市人民医院", "示例市中医医院") }
        // tap waits a second first. Confirming with no organ chosen gives the "please choose"
        // toast and changes nothing.
        tap(popup.findViewById(R.id.btnConfirm))
        awaitToast("请选择")
        // Selecting the second organ and confirming reloads the card for that organ.
        rows(organs)[1].performClick()
        tap(popup.findViewById(R.id.btnConfirm))
        until("the second card") { page.mBinding.tvOrganNameAndDep.text.toString() == "示例市中医医院 中医内科" }
        assertEquals("示例市中医医院", page.mBinding.tvTitle.text.toString())
        // Compared by identity: a new bitmap must replace the first one, and it must not be empty.
        assertTrue(until("a new QR code") { page.mViewModel.qrCode.value?.takeIf { it !== qr } }.width > 0)

        // The gallery's first picture; its file as a stream (closing Robolectric's own file needs java.io opened to it).
        val gallery = ByteArrayOutputStream()
        // Bytes written to the first image row are captured in this buffer.
        shadowOf(page.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        page.mBinding.llSave2Phone.performClick()
        awaitToast("保存成功")
        // The save must insert exactly one image row into the external images table, with a JPEG
        // MIME type.
        val saved = shadowOf(page.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // A JPEG stream always begins with the bytes FF D8, so this checks that the bytes written
        // really are a JPEG.
        assertEquals(listOf(0xFF, 0xD8), gallery.toByteArray().take(2).map { it.toInt() and 0xFF })
    }

    /** What the camera stand-in hands the scanner page: a decoded QR text. */
    private fun scanned(page: QRCodeScanActivity, text: String) =
        page.onScanResultCallback(AnalyzeResult(ByteArray(0), ImageFormat.NV21, FrameMetadata(0, 0, 0),
            Result(text, null, null, BarcodeFormat.QR_CODE)))

    /**
     * The scanner needs the CA set-up, so it waits until the CA helper has an open id before the
     * scan icon is tapped.
     */
    private fun scanner(): QRCodeScanActivity {
        HomeKit.login()
        CAHelper.initCA()
        until("the CA set-up") { CAHelper.getOpenId() }
        messageTab().mBinding.ivScan.performClick()
        return openStarted()
    }

    @Test
    fun aScannedPrescriptionIsSignedWithTheDoctorsCertificate() {
        val page = scanner()
        // The SDK client id is the part of the open id before the first underscore.
        val clientId = CAHelper.getOpenId()!!.substringBefore('_')
        // Downloads the logged-in doctor's certificate and draws a stamp, both with empty
        // callbacks. settle then lets both requests land before anything is scanned.
        BJCASDK.getInstance().certDown(page, clientId, TestServer.ACCOUNT) {}
        BJCASDK.getInstance().drawStamp(page, clientId) {}
        HomeKit.settle()

        // A JSON object with a uniqueIds array is treated as prescriptions to sign, which first
        // shows a prompt.
        scanned(page, """{"uniqueIds":["RX7001","RX7002"]}""")
        val prompt = until("the sign prompt") { HomeKit.popup(page) }
        assertTrue(HomeKit.texts(prompt).contains("处方已成功备案，请签章。"))
        prompt.findViewById<View>(CommonR.id.tv_confirm).performClick()
        awaitToast("签章成功,请等待后台数据同步")
        // After a successful signature the page finishes.
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutACertificateTheScannerSaysWhereToGetOneAndOtherCodesCloseIt() {
        // No certificate is downloaded here, so confirming the sign prompt only shows the toast
        // and the page stays open.
        val page = scanner()
        scanned(page, """{"uniqueIds":["RX7001"]}""")
        until("the sign prompt") { HomeKit.popup(page) }.findViewById<View>(CommonR.id.tv_confirm).performClick()
        awaitToast("当前未下载证书!请在 执业管理→CA认证 里下载证书.")
        assertFalse(page.isFinishing)

        // Text with no prescription ids closes the scanner.
        scanned(page, "https://example.com/not-a-prescription")
        assertTrue(page.isFinishing)
    }

    @Test
    fun aCodeThatNamesUniqueIdsButIsNoJsonClosesTheScanner() {
        val page = scanner()
        // The text contains the word uniqueIds but is not JSON, and the scanner still closes.
        scanned(page, "https://example.com/?uniqueIds=RX7001")
        assertTrue(page.isFinishing)
    }
}
