/*
 * Binds each UIKitMenuBean into a QuickViewHolder inflated from uikit_item_chat_input_expand,
 * writing the item's name into tvIconName and its resId into ivIcon through BaseQuickAdapter's
 * create and bind callbacks.
 */
package com.dy120.module.im.uikit.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.im.R
import com.dy120.module.im.uikit.bean.UIKitMenuBean

class ExpandMenuAdapter : BaseQuickAdapter<UIKitMenuBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UIKitMenuBean?) {
        holder.setText(R.id.tvIconName, item?.name)
        // When the item or its resId is null, the run block is skipped and ivIcon is not touched.
        item?.resId?.run {
            holder.getView<ImageView>(R.id.ivIcon).setImageResource(this)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = QuickViewHolder(R.layout.uikit_item_chat_input_expand, parent)
}
