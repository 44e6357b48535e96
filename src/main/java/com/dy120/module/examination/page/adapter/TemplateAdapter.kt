/*
 * Shows medical advice templates as expandable rows, each holding a nested list of its orders.
 * TemplateAdapter binds the template name, order count, rounded price and expand arrow, and fills
 * a fresh ChildAdapter with the template's orders. ChildAdapter renders each order's name,
 * specimen names and price. A tap on an order's add icon is passed back through the outer adapter
 * to clickListener as the tapped TemplateCheckBean. Expansion state lives in the item's isExpand
 * flag, so toggling that flag and rebinding the row is what shows or hides the child list.
 */
package com.dy120.module.examination.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.R as CommonR
import com.dy120.module.entity.examination.MedicalAdviceTemplate
import com.dy120.module.entity.examination.TemplateCheckBean
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamItemTemplateBinding
import com.dy120.module.examination.databinding.ExamItemTemplateChildBinding

class TemplateAdapter : BaseQuickAdapter<MedicalAdviceTemplate, TemplateAdapter.VH>() {

    /**
     * Receives orders picked with the add icon; while it is null, those taps are ignored.
     */
    var clickListener: ITemplateClickListener? = null

    class VH(val binding: ExamItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: MedicalAdviceTemplate?) {
        item?.run {
            if (!item.orders.isNullOrEmpty()) {
                // A new child adapter is built on every bind, so the listener below is attached
                // only to that instance and does not pile up when a recycled holder is rebound.
                val adapter = ChildAdapter()
                holder.binding.rvChild.adapter = adapter
                adapter.submitList(item.orders)
                // The lambda's position is the index inside the child list, not the outer row, so
                // it selects the tapped order from adapter.items.
                adapter.addOnItemChildClickListener(R.id.ivAdd) { _, _, position ->
                    clickListener?.add(adapter.items[position])
                }
            } else {
                // Removing the adapter keeps a recycled holder from showing the orders of a
                // previous template.
                holder.binding.rvChild.adapter = null
            }
            holder.binding.tvName.text = this.templateName
            //共XX项
            SpanUtils.with(holder.binding.tvCount).append("共").append(item.orders?.size.toString())
                .setForegroundColor(ColorUtils.getColor(CommonR.color.colorPrimary)).append("个项目").create()
            //价格
            SpanUtils.with(holder.binding.tvPrice).append("¥").setFontSize(12, true)
                .append(item.templatePrice.roundHalfUp().toString()).create()

            //展开逻辑
            if (item.isExpand) {
                //展开状态
                holder.binding.ivExpand.setImageResource(R.drawable.exam_ic_arrow_down)
                // GONE also removes the child area's space, so a collapsed row shrinks to its
                // header.
                holder.binding.llChild.visibility = View.VISIBLE
            } else {
                //收起状态
                holder.binding.ivExpand.setImageResource(R.drawable.exam_ic_arrow_right)
                holder.binding.llChild.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ExamItemTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class ChildAdapter : BaseQuickAdapter<TemplateCheckBean, ChildAdapter.ChildVH>() {

        class ChildVH(val binding: ExamItemTemplateChildBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ChildVH, position: Int, item: TemplateCheckBean?) {
            item?.run {
                holder.binding.tvName.text = this.arcimName
                // Uses the same joining rule as the search list, with names separated by 、 and
                // none trailing; a null or empty list clears the field for recycled holders.
                if (!item.specimenInfos.isNullOrEmpty()) {
                    val builder = StringBuilder()
                    builder.append("标本：")
                    for (i in 0..<item.specimenInfos!!.size) {
                        builder.append(item.specimenInfos!![i].specimenName)
                        if (i != item.specimenInfos!!.size - 1) {
                            builder.append("、")
                        }
                    }
                    holder.binding.tvSpecimen.text = builder
                } else {
                    holder.binding.tvSpecimen.text = ""
                }
                //价格
                SpanUtils.with(holder.binding.tvPrice).append("¥").setFontSize(12, true)
                    .append(item.arcimPrice.roundHalfUp().toString()).create()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ChildVH {
            val binding =
                ExamItemTemplateChildBinding.inflate(LayoutInflater.from(context), parent, false)
            return ChildVH(binding)
        }
    }

    /**
     * Callback for the add icon; add receives the tapped child order itself rather than its
     * position.
     */
    interface ITemplateClickListener {
        fun add(bean: TemplateCheckBean)
    }
}
