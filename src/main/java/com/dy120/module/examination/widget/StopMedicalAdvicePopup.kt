/*
 * Shows a centred confirmation dialog for stopping medical advice. Cancel only closes it, while
 * stop first calls the OnConfirmListener and then dismisses.
 */
package com.dy120.module.examination.widget

import android.content.Context
import android.widget.TextView
import com.dy120.module.examination.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

class StopMedicalAdvicePopup(
    context: Context,
    private val confirmListener: OnConfirmListener,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.exam_popup_stop_medical_advice
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvStop).setOnClickListener {
            confirmListener.onConfirm()
            dismiss()
        }
    }
}
