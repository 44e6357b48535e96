/*
 * Binds each ReceiveCount into a statistics cell showing its total as a whole number and its
 * service type description.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.entity.home.ReceiveCount
import com.dy120.module.home.R

class MyStatisticsMenuAdapter : BaseQuickAdapter<ReceiveCount, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReceiveCount?) {
        // A null item or null field skips the setText, leaving whatever text the view already
        // holds; the total goes through toInt() before display.
        item?.servTotal?.let { holder.setText(R.id.tvItemCount, it.toInt().toString()) }
        item?.servTypeDesc?.let {
            holder.setText(R.id.tvItemName, it)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.home_item_my_statistics, parent)
    }
}
