/*
 * Shows a bottom popup with three group actions. Each action row calls the matching ICallback
 * method and then dismisses the popup. The close icon only dismisses it, without any callback.
 */
package com.dy120.module.home.widget

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.dy120.module.home.R
import com.lxj.xpopup.core.BottomPopupView

class EditGroupPopup(context: Context, private val callback: ICallback) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.home_popup_edit_group
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.llAddPatient).setOnClickListener {
            callback.add()
            dismiss()
        }

        findViewById<LinearLayout>(R.id.llModifyGroupName).setOnClickListener {
            callback.modify()
            dismiss()
        }

        findViewById<LinearLayout>(R.id.llDeleteGroup).setOnClickListener {
            callback.delete()
            dismiss()
        }
    }

    /**
     * Implemented by the caller. Exactly one method fires per tap, always before the popup closes.
     */
    interface ICallback {
        fun add()

        fun modify()

        fun delete()
    }
}
