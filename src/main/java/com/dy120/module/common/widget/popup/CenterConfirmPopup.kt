/*
 * Shows a centred confirmation dialog with a title, content, and cancel and confirm buttons whose
 * texts can be overridden. A null text argument keeps whatever the layout defines. hideCancel
 * removes the cancel button together with lineMid. Each button calls its optional listener and
 * then dismisses the popup.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dy120.module.common.R
import com.dy120.module.common.widget.AutoAlignTextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class CenterConfirmPopup(
    context: Context,
    private val title: String?,
    private val content: CharSequence?,
    private val cancelText: String?,
    private val cancelListener: OnCancelListener?,
    private val confirmText: String?,
    private val confirmListener: OnConfirmListener?,
    private val showTitleIcon: Boolean = false,
    private val hideCancel: Boolean = false,
    private val hintIcon: Int? = null
) : CenterPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: AutoAlignTextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var lineMid: View
    private lateinit var ivTitleIcon: ImageView

    override fun getImplLayoutId(): Int = R.layout.popup_center_confirm

    override fun onCreate() {
        super.onCreate()

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        lineMid = findViewById(R.id.lineMid)
        ivTitleIcon = findViewById(R.id.ivTitleIcon)

        // Null title or content leaves the layout's own text in place.
        title?.let { tvTitle.text = it }
        content?.let { tvContent.text = it }
        // lineMid is hidden together with the cancel button, so it does not stay next to a lone
        // confirm button.
        if (hideCancel) {
            tvCancel.visibility = View.GONE
            lineMid.visibility = View.GONE
        }
        cancelText?.let { tvCancel.text = it }
        confirmText?.let { tvConfirm.text = it }
        // hintIcon is used only when showTitleIcon is true. If showTitleIcon is true and hintIcon
        // is null, the icon is shown with the layout's own image.
        if (showTitleIcon) {
            ivTitleIcon.visibility = View.VISIBLE
            hintIcon?.let {
                ivTitleIcon.setImageResource(it)
            }
        }

        // The listener runs before dismiss. With a null listener the button only dismisses.
        tvCancel.setOnClickListener {
            cancelListener?.onCancel()
            dismiss()
        }

        // Confirm follows the same order: the listener is called first, then the popup is
        // dismissed.
        tvConfirm.setOnClickListener {
            confirmListener?.onConfirm()
            dismiss()
        }
    }
}
