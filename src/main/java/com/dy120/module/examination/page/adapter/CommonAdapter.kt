/*
 * Binds UsedArcRes items into RecyclerView rows through BaseQuickAdapter: onCreateViewHolder
 * inflates ExamItemCommonBinding into a VH, and onBindViewHolder fills in the name, a styled price
 * and a specimen line for each item. The price is built as a single spanned text in SpanUtils, and
 * a null item leaves the reused row as it was.
 */
package com.dy120.module.examination.page.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.databinding.ExamItemCommonBinding

class CommonAdapter : BaseQuickAdapter<UsedArcRes, CommonAdapter.VH>() {
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: UsedArcRes?
    ) {
        item?.let { bean ->
            holder.binding.tvName.text = bean.arcimName

            // With a base unit, the price reads ¥ at 12sp, the rounded price in bold at 16sp, then
            // a slash and the unit at 12sp, so a unit of 次 makes the text end in /次. Without a
            // unit, the slash part is left off.
            if (bean.arcimBaseUnit.isNotNullOrEmpty()) {
                SpanUtils.with(holder.binding.tvPrice)
                    .append("¥").setFontSize(12, true)
                    .append("${bean.arcimPrice.roundHalfUp()}").setFontSize(16, true).setTypeface(Typeface.DEFAULT_BOLD)
                    .append("/${bean.arcimBaseUnit}").setFontSize(12, true)
                    .create()
            } else {
                SpanUtils.with(holder.binding.tvPrice)
                    .append("¥").setFontSize(12, true)
                    .append("${bean.arcimPrice.roundHalfUp()}").setFontSize(16, true).setTypeface(Typeface.DEFAULT_BOLD)
                    .create()
            }

            // Specimen names are joined after the 标本： prefix with 、 between them but not after the
            // last, so names A and B give 标本：A、B. A null or empty list clears the text so a reused
            // row shows no old specimens.
            bean.specimenInfos?.takeIf { it.isNotEmpty() }?.let { list ->
                StringBuilder().apply {
                    append("标本：")
                    for (i in list.indices) {
                        append(list[i].specimenName)
                        if (i != list.size - 1) {
                            append("、")
                        }
                    }
                    holder.binding.tvSpecimen.text = this
                }
            } ?: run {
                holder.binding.tvSpecimen.text = ""
            }


        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(
            ExamItemCommonBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

    }

    class VH(val binding: ExamItemCommonBinding) :
        RecyclerView.ViewHolder(binding.root)

}
