/*
 * Binds UIKitMenuBean items into cells inflated from uikit_item_chat_input_header, setting the
 * name and icon the same way as the expand menu, and gives only the cell at adapter position 0 an
 * extra left margin.
 */
package com.dy120.module.im.uikit.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.im.R
import com.dy120.module.im.uikit.bean.UIKitMenuBean

/**
 * 在线医生的菜单
 */
class SimpleMenuAdapter : BaseQuickAdapter<UIKitMenuBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UIKitMenuBean?) {
        holder.setText(R.id.tvIconName, item?.name)
        item?.resId?.run {
            holder.getView<ImageView>(R.id.ivIcon).setImageResource(this)
        }

        if (position == 0) {
            // The cast needs the item view's layout params to be MarginLayoutParams, as
            // RecyclerView.LayoutParams are; any other type throws ClassCastException.
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // The value 12f goes through SizeUtils.dp2px before it is used as the left margin.
            layoutParams.leftMargin = SizeUtils.dp2px(12f)
            // Setting layoutParams again requests a layout, so the changed margin is applied.
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = QuickViewHolder(R.layout.uikit_item_chat_input_header, parent)
}
