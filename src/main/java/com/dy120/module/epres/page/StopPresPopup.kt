/*
 * Shows a centered confirmation dialog with the epres_popup_stop_pres layout. The cancel text only
 * closes the dialog, while the stop text first runs the listener given to the constructor and then
 * closes the dialog.
 */
package com.dy120.module.epres.page

import android.content.Context
import android.widget.TextView
import com.dy120.module.epres.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

class StopPresPopup : CenterPopupView {
    private val confirmListener: OnConfirmListener

    constructor(context: Context, confirmListener: OnConfirmListener)
    : super(context) {
        this.confirmListener = confirmListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.epres_popup_stop_pres
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvStopPres).setOnClickListener {
            confirmListener.onConfirm()
            dismiss()
        }
    }
}
