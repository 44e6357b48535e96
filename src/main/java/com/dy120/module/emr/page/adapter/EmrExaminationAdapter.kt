/*
 * Binds each CheckInfo to an emr_item_checkinfo row: onCreateViewHolder inflates the row and
 * onBindViewHolder fills the name and the price from the item's first order.
 */
package com.dy120.module.emr.page.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.emr.R
import com.dy120.module.entity.emr.CheckInfo

class EmrExaminationAdapter : BaseQuickAdapter<CheckInfo, QuickViewHolder>() {


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: CheckInfo?
    ) {
        // Only the first order is shown. An empty or null list leaves
        // the name and price blank.
        val oeOrderInfo = item?.oeorderInfos?.firstOrNull()
        holder.setText(R.id.tvName, oeOrderInfo?.arcimName)
        val price = oeOrderInfo?.price
        if (price != null) {
            // Builds a two-part price: a 12sp gray label, then a 14sp yellow amount made of a yuan
            // sign and the price passed through roundHalfUp.
            SpanUtils.with(holder.getView<TextView>(R.id.tvPrice)).append("价格：").setFontSize(12, true)
                .setForegroundColor(ColorUtils.getColor(com.dy120.module.common.R.color.textGray)).append("¥" + price.roundHalfUp())
                .setFontSize(14, true).setForegroundColor(ColorUtils.getColor(com.dy120.module.common.R.color.colorYellow))
                .create()
        } else {
            // Clearing is needed because a recycled holder would otherwise still show the price of
            // the item it held before.
            holder.setText(R.id.tvPrice, "")
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // A plain QuickViewHolder, so the views are looked up by id at bind time.
        return QuickViewHolder(R.layout.emr_item_checkinfo, parent)
    }

}
