/*
 * Binds search-result rows of UsedArcRes for a RecyclerView, using the adapter4 library's
 * BaseQuickAdapter. Each bind highlights the first match of mSearchKey in the item name, joins the
 * specimen names into one line and shows the price rounded half up. The key is read only when a
 * row binds, so rows already on screen keep their old highlight until the list is rebound after
 * mSearchKey changes.
 */
package com.dy120.module.examination.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.R
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.databinding.ExamItemSearchBinding

class SearchAdapter : BaseQuickAdapter<UsedArcRes, SearchAdapter.SearchVH>() {

    /**
     * Search text to highlight in names; null or empty turns highlighting off and the plain name
     * is shown.
     */
    var mSearchKey: String? = null

    class SearchVH(val binding: ExamItemSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SearchVH, position: Int, item: UsedArcRes?) {
        item?.run {
            val arcimName = this.arcimName
            if (mSearchKey.isNotNullOrEmpty() && arcimName.isNotNullOrEmpty()) {
                if (arcimName!!.contains(mSearchKey!!)) {
                    // With limit = 2 the name is split only at the first match, so later matches
                    // stay inside split[1] and are not colored; e.g. name "ABCAB" with key "AB"
                    // gives ["", "CAB"], and only the leading AB is highlighted. The contains
                    // check above guarantees there are two parts.
                    val split = arcimName.split(mSearchKey!!, limit = 2)
                    SpanUtils.with(holder.binding.tvName).append(split[0]).append(mSearchKey!!).setForegroundColor(
                        ColorUtils.getColor(R.color.colorPrimary)
                    ).append(split[1]).create()
                } else {
                    holder.binding.tvName.text = arcimName
                }
            } else {
                holder.binding.tvName.text = arcimName
            }
            if (!item.specimenInfos.isNullOrEmpty()) {
                val builder = StringBuilder()
                builder.append("标本：")
                // Appends each specimen name with the separator only between names, so [A, B, C]
                // becomes the label followed by A、B、C with no trailing separator.
                for (i in 0..<item.specimenInfos!!.size) {
                    builder.append(item.specimenInfos!![i].specimenName)
                    if (i != item.specimenInfos!!.size - 1) {
                        builder.append("、")
                    }
                }
                holder.binding.tvSpecimen.text = builder
            } else {
                // Cleared explicitly because a recycled holder would otherwise keep the specimen
                // text of the row it showed before.
                holder.binding.tvSpecimen.text = ""
            }
            //价格
            SpanUtils.with(holder.binding.tvPrice)
                .append("¥")
                .setFontSize(12, true)
                .append(item.arcimPrice.roundHalfUp().toString())
                .setFontSize(16, true)
                .setBold()
                .create()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SearchVH {
        // Passing false lets RecyclerView attach the view itself, while the parent still supplies
        // the layout params.
        val binding = ExamItemSearchBinding.inflate(LayoutInflater.from(context), parent, false)
        return SearchVH(binding)
    }
}
