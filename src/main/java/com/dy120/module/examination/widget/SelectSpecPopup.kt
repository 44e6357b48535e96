/*
 * Shows a centred dialog that lists specimen options as tags and preselects any whose isDefault is
 * 1. On confirm it hands the checked tag to IConfirmClickListener and closes.
 */
package com.dy120.module.examination.widget

import android.content.Context
import android.widget.TextView
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.lib.base.widget.tagview.TagView
import com.dy120.module.entity.examination.SpecimenInfo
import com.dy120.module.examination.R
import com.lxj.xpopup.core.CenterPopupView

class SelectSpecPopup(
    context: Context,
    private val specs: List<SpecimenInfo>,
    private val clickListener: IConfirmClickListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.exam_popup_select_spec
    }


    override fun onCreate() {
        super.onCreate()
        val view = findViewById<TagView>(R.id.tag)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Confirm does nothing and keeps the dialog open until a tag is checked.
            if(view.getCheckedTag() != null){
                clickListener.confirm(view.getCheckedTag()!!)
                dismiss()
            }
        }

        val list = ArrayList<TagItem>()
        specs.forEach {
            // Every spec needs a non-null name and code, or the !! throws while the popup is being
            // created.
            val tagItem = TagItem(it.specimenName!!)
            tagItem.code = it.specimenCode!!
            if(it.isDefault == 1){
                tagItem.checked = true
            }
            list.add(tagItem)
        }

        view.setTags(list)

    }

    interface IConfirmClickListener{
        fun confirm(tag: TagItem)
    }

}
