/*
 * Bottom sheet that asks the user to confirm, with a title, a message and cancel and confirm
 * buttons. onCreate binds the four views and applies any non-null texts over the layout's own. It
 * can hide the cancel button and give confirm wide margins instead. Both buttons call their
 * optional listener and then dismiss the sheet.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.dy120.module.common.R
import com.dy120.module.common.widget.AutoAlignTextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class BottomConfirmPopup(
    context: Context,
    private val title: String?,
    private val content: CharSequence?,
    private val cancelText: String?,
    private val cancelListener: OnCancelListener?,
    private val confirmText: String?,
    private val confirmListener: OnConfirmListener?,
    private val hideCancel: Boolean = false
) : BottomPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: AutoAlignTextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_confirm
    }

    override fun onCreate() {
        super.onCreate()

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)

        // A null title or content leaves the text the layout already holds; the same rule applies
        // to the two button labels below.
        title?.run {
            tvTitle.text = this
        }
        content?.run {
            tvContent.text = this
        }

        // With cancel gone, confirm gets equal left and right margins of SizeUtils.dp2px(60.0f). Reassigning
        // layoutParams makes the new margins apply.
        if (hideCancel) {
            tvCancel.visibility = GONE
            tvConfirm.run {
                (layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.leftMargin = SizeUtils.dp2px(60.0f)
                    it.rightMargin = it.leftMargin
                    layoutParams = it
                }
            }
        }
        cancelText?.run {
            tvCancel.text = this
        }
        confirmText?.run {
            tvConfirm.text = this
        }
        // The listener runs first, then the sheet dismisses, and it dismisses even when no
        // listener was passed.
        tvCancel.setOnClickListener {
            cancelListener?.run {
                onCancel()
            }
            dismiss()
        }
        tvConfirm.setOnClickListener {
            confirmListener?.run {
                onConfirm()
            }
            dismiss()
        }

    }

}
