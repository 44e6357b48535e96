package com.dy120.module.home.page

import android.graphics.Color
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.expand.showToast
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.google.zxing.h_2
import com.king.camera.scan.j_2
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.b_2
import i4.a_2
import m4.e_2
import org.json.JSONObject

/**
 * Scans barcodes and acts only on text containing "uniqueIds"; any other result, including empty
 * text, closes the screen.
 */
class QRCodeScanActivity : BarcodeCameraScanActivity() {
    override fun createAnalyzer(): a_2<h_2> =
        e_2(
            com.king.zxing.a_2().apply {
                p(b_2.c)
                    .o(false)
                    .m(0.8f)
                    .n(0)
                    .l(0)
            }
        )

    override fun initCameraScan(cameraScan: j_2<h_2>) {
        super.initCameraScan(cameraScan)

        cameraScan.h(true)

        window.statusBarColor = Color.TRANSPARENT
        com.blankj.utilcode.util.e_2.e(this)
    }

    override fun onScanResultCallback(result: com.king.camera.scan.a_2<h_2>) {
        val scan: j_2<h_2> = cameraScan
        scan.e(false)
        val res = result.a() as h_2

        val txt = res.f()
        println(txt)

        if (txt.isNotNullOrEmpty()) {
            // 二维码，判断是否是处方签名的二维码，如果是则调用签名
            if (txt.contains("uniqueIds")) {
                val uniqueIdsArray = JSONObject(txt).optJSONArray("uniqueIds")
                // Capacity falls back to 0 when "uniqueIds" is missing or not an array, so signing
                // then gets an empty list.
                val uniqueIdsList = ArrayList<String>(uniqueIdsArray?.length() ?: 0)
                uniqueIdsArray?.apply {
                    // Each element is stringified, so a numeric id 12 becomes "12".
                    for (i in 0 until length()) uniqueIdsList.add(get(i).toString())
                }

                // Cancelling the prompt closes the screen without signing.
                PopupManager.showCenterConfirm(
                    this,
                    title = "温馨提示",
                    msg = "处方已成功备案，请签章。",
                    cancelListener = {
                        finish()
                    },
                    confirmListener = {
                        CAHelper.sign(this, uniqueIdsList) {
                            // Code 0 shows the message and keeps the screen open, code 1 shows it
                            // and closes, and any other code closes silently.
                            when (it.code) {
                                0 -> {
                                    showToast(it.message)
                                }

                                1 -> {
                                    showToast(it.message)
                                    finish()
                                }

                                else -> finish()
                            }
                        }
                    },
                )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
