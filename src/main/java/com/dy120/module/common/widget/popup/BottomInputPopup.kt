/*
 * Bottom sheet with one text field that hands the entered text to a callback when the user
 * confirms. onCreate wires the close icon, shows or hides the title, picks the input type, fills
 * in the starting text and hint, then attaches the confirm handler.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R
import com.lxj.xpopup.core.BottomPopupView

class BottomInputPopup(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val hint: String?,
    private val callback: IConfirmCallback?,
    private var isNum: Boolean = false
) : BottomPopupView(context) {

    private lateinit var tvDialogTitle: TextView
    private lateinit var etDialogContent: EditText
    private lateinit var tvDialogConfirm: TextView
    private lateinit var ivClose: ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_input
    }

    override fun onCreate() {
        super.onCreate()
        tvDialogTitle = findViewById(R.id.tvDialogTitle)
        etDialogContent = findViewById(R.id.etDialogContent)
        tvDialogConfirm = findViewById(R.id.tvDialogConfirm)
        ivClose = findViewById(R.id.ivClose)

        // Closing through the icon dismisses the sheet without calling the callback.
        ivClose.setOnClickListener {
            dismiss()
        }

        // A null or empty title hides the title view rather than leaving a blank line.
        if (title.isNotNullOrEmpty()) {
            tvDialogTitle.text = title
        } else {
            tvDialogTitle.visibility = GONE
        }

        // Switches the field to digits only when isNum is set; otherwise the layout's input type
        // stays.
        if (isNum) {
            etDialogContent.inputType = InputType.TYPE_CLASS_NUMBER
        }
        etDialogContent.setText(content)
        etDialogContent.hint = hint

        tvDialogConfirm.setOnClickListener {
            // Blank input, empty or only whitespace, does nothing and keeps the sheet open. Any
            // other text goes to the callback untrimmed, so " 42 " arrives as " 42 ", and the
            // sheet closes.
            etDialogContent.text?.takeIf { it.isNotBlank() }?.run {
                callback?.confirm(etDialogContent.text.toString())
                dismiss()
            }

        }
    }
}
