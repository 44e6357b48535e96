/*
 * Shows a centred dialog with a text field prefilled from content, with the cursor placed at the
 * end. Confirm passes the entered text to the callback and closes the dialog, but only when the
 * text is not blank. Cancel closes the dialog without calling the callback. The title is hidden
 * when it is empty, and isNum switches the field to numeric input.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R
import com.lxj.xpopup.core.CenterPopupView

class CenterInputPopup(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val hint: String?,
    private val callback: IConfirmCallback?,
    private var isNum: Boolean = false
) : CenterPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var etDialogContent: EditText
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var lineMid: View
    private lateinit var ivTitleIcon: ImageView

    override fun getImplLayoutId(): Int = R.layout.popup_center_input

    override fun onCreate() {
        super.onCreate()

        tvTitle = findViewById(R.id.tv_title)
        etDialogContent = findViewById(R.id.etDialogContent)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        lineMid = findViewById(R.id.lineMid)
        ivTitleIcon = findViewById(R.id.ivTitleIcon)

        if (title.isNotNullOrEmpty()) {
            tvTitle.text = title
        } else {
            tvTitle.visibility = GONE
        }

        // This replaces the field's inputType entirely. When isNum is false, the layout's
        // inputType is kept.
        if (isNum) {
            etDialogContent.inputType = InputType.TYPE_CLASS_NUMBER
        }

        tvCancel.setOnClickListener {
            dismiss()
        }

        etDialogContent.setText(content)
        // Puts the cursor after the prefilled text: "abc" gives 3, and null content gives 0.
        etDialogContent.setSelection(content?.length ?: 0)
        etDialogContent.hint = hint
        tvConfirm.setOnClickListener {
            // Empty or whitespace-only input, such as "  ", keeps the dialog open and skips the
            // callback. Any other text is passed as typed, untrimmed.
            if (etDialogContent.text.isNullOrBlank()) return@setOnClickListener
            callback?.confirm(etDialogContent.text.toString())
            dismiss()
        }
    }
}
