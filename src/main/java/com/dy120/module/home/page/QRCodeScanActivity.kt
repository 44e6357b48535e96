/*
 * Reads QR codes from the camera and, when the decoded text is JSON carrying a "uniqueIds" array,
 * asks the user to confirm and then hands those ids to CAHelper.sign. createAnalyzer limits
 * decoding to QR codes inside a centred scan area, and initCameraScan adds the beep and a
 * transparent status bar. onScanResultCallback stops analysis on the first result, so each result
 * either opens the confirm popup or finishes the activity.
 */
package com.dy120.module.home.page

import android.graphics.Color
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.expand.showToast
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.blankj.utilcode.util.BarUtils
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import org.json.JSONException
import org.json.JSONObject

class QRCodeScanActivity : BarcodeCameraScanActivity() {
    override fun createAnalyzer(): Analyzer<Result> =
        QRCodeAnalyzer(
            DecodeConfig().apply {
                // The hints allow only QR codes, and turning off full-area scan with a 0.8 ratio
                // and zero offsets keeps decoding to a centred region.
                setHints(DecodeFormatManager.QR_CODE_HINTS)
                    .setFullAreaScan(false)
                    .setAreaRectRatio(0.8f)
                    .setAreaRectVerticalOffset(0)
                    .setAreaRectHorizontalOffset(0)
            }
        )

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)

        cameraScan.setPlayBeep(true)

        window.statusBarColor = Color.TRANSPARENT
        BarUtils.transparentStatusBar(this)
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        val scan: CameraScan<Result> = cameraScan
        // Later frames no longer reach this callback while this result is handled by the popup and
        // the signing step.
        scan.setAnalyzeImage(false)
        val res = result.result as Result

        val txt = res.text
        println(txt)

        if (txt.isNotNullOrEmpty()) {
            // 二维码，判断是否是处方签名的二维码，如果是则调用签名
            if (txt.contains("uniqueIds")) {
                // Only a substring check comes before parsing, so text that contains "uniqueIds"
                // but is not a valid JSON object throws here and closes the screen.
                val uniqueIdsArray = try {
                    JSONObject(txt).optJSONArray("uniqueIds")
                } catch (e: JSONException) {
                    finish()
                    return
                }
                // When the key is missing or is not an array, optJSONArray gives null, and the
                // popup is still shown with an empty list.
                val uniqueIdsList = ArrayList<String>(uniqueIdsArray?.length() ?: 0)
                uniqueIdsArray?.apply {
                    // Each element is stored through toString, so a numeric id such as 42 becomes
                    // "42".
                    for (i in 0 until length()) uniqueIdsList.add(get(i).toString())
                }

                PopupManager.showCenterConfirm(
                    this,
                    title = "温馨提示",
                    content = "处方已成功备案，请签章。",
                    cancelListener = {
                        finish()
                    },
                    confirmListener = {
                        CAHelper.sign(this, uniqueIdsList) {
                            // Code 0 shows the message and keeps the screen open, code 1 shows it
                            // and closes, and any other code closes without a message.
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
