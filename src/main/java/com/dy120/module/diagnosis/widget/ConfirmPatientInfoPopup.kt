/*
 * Shows a centred confirmation popup built from the diagnosis_popup_confirm_patient_info layout,
 * with a main message, an optional second message and cancel and confirm buttons. Views are looked
 * up in onCreate, and each button calls its listener before closing the popup. A back press
 * notifies backPress before the default back handling runs.
 */
package com.dy120.module.diagnosis.widget

import android.content.Context
import android.widget.TextView
import com.dy120.module.common.widget.AutoAlignTextView
import com.dy120.module.diagnosis.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * 使用AutoAlignTextView实现
 */
class ConfirmPatientInfoPopup(
    context: Context, private val msg: String,
    private val subMsg: String?,
    private val cancelListener: OnCancelListener,
    private val confirmListener: OnConfirmListener,
    private val backPress: IBackPressed
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.diagnosis_popup_confirm_patient_info
    }

    override fun onBackPressed(): Boolean {
        // backPress.back() runs before super.onBackPressed(), so the caller hears about the back
        // press before the default handling acts on it.
        backPress.back()
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        tvMsg = findViewById(R.id.tvMsg)
        tvSubMsg = findViewById(R.id.tvSubMsg)
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)
        // A null subMsg hides the second text view with GONE so it takes no space, while an empty
        // string keeps the view visible but blank.
        if (subMsg != null) {
            tvSubMsg.setText(subMsg)
        } else {
            tvSubMsg.setVisibility(GONE)
        }
        tvMsg.setText(msg)

        // The listener is called before dismiss(), so it runs while the popup is still showing.
        tvCancel.setOnClickListener {
            cancelListener.onCancel()
            dismiss()
        }
        tvConfirm.setOnClickListener {
            confirmListener.onConfirm()
            dismiss()
        }
    }

    interface IBackPressed {
        fun back()
    }

    /**
     * These views are assigned in onCreate; reading them before that throws because they are
     * lateinit.
     */
    private lateinit var tvMsg: AutoAlignTextView
    private lateinit var tvSubMsg: AutoAlignTextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
}
