/*
 * Lists past orders as HistoryRes rows, each with doctor and department, an item count, an order
 * date and a nested list of the order's items. Every outer bind creates a ChildAdapter for rvChild
 * and submits the order's list. Taps on a child's ivAdd are passed out through clickListener as
 * that child's HistoryItemBean. The bean's isExpand flag, read at bind time, decides whether the
 * nested list is shown, and the arrow icon is switched to match. ChildAdapter renders each item's
 * name, joined specimen names and price.
 */
package com.dy120.module.examination.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.R as CommonR
import com.dy120.module.entity.examination.HistoryItemBean
import com.dy120.module.entity.examination.HistoryRes
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamItemHistoryBinding
import com.dy120.module.examination.databinding.ExamItemTemplateChildBinding

class HistoryAdapter : BaseQuickAdapter<HistoryRes, HistoryAdapter.HistoryVH>() {
    override fun onBindViewHolder(
        holder: HistoryVH,
        position: Int,
        item: HistoryRes?
    ) {
        item?.let { bean ->
            holder.binding.tvDoctor.text = "${bean.doctorName} ${bean.deptName}"
            // The count line reads 共, then the size of bean.list in the primary color, then 个项目,
            // so three items give 共3个项目 with the 3 highlighted.
            SpanUtils.with(holder.binding.tvCount)
                .append("共")
                .append(bean.list?.size.toString()).setForegroundColor(ColorUtils.getColor(CommonR.color.colorPrimary))
                .append("个项目")
                .create()

            if (bean.isExpand) {
                holder.binding.ivExpand.setImageResource(R.drawable.exam_ic_arrow_down)
                holder.binding.rvChild.visibility = View.VISIBLE
            } else {
                holder.binding.ivExpand.setImageResource(R.drawable.exam_ic_arrow_right)
                holder.binding.rvChild.visibility = View.GONE
            }
            // orderItemDate is read as epoch milliseconds and must be non-null here. It is shown
            // in the yyyy年MM月dd日 pattern.
            holder.binding.tvDate.text = TimeUtils.millis2String(bean.orderItemDate!!, "yyyy年MM月dd日")


            val childAdapter = ChildAdapter()
            holder.binding.rvChild.apply {
                adapter = childAdapter
            }
            childAdapter.submitList(bean.list)
            // The tapped child is looked up by its position in childAdapter's own items, not the
            // outer row position. Nothing happens when clickListener is unset.
            childAdapter.addOnItemChildClickListener(R.id.ivAdd) { _, _, position ->
                val item = childAdapter.items[position]
                clickListener?.add(item)
            }


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HistoryVH {
        val binding = ExamItemHistoryBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return HistoryVH(binding)
    }

    class HistoryVH(val binding: ExamItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)


    class ChildAdapter : BaseQuickAdapter<HistoryItemBean, ChildAdapter.ChildVH>() {
        override fun onBindViewHolder(
            holder: ChildVH,
            position: Int,
            item: HistoryItemBean?
        ) {
            item?.let { bean ->
                holder.binding.tvName.text = bean.arcimName
                // Names are joined after the 标本： prefix with 、 between them and none after the
                // last. The text is cleared when the list is null or empty, so reused rows lose
                // their old text.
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
                SpanUtils.with(holder.binding.tvPrice)
                    .append("¥").setFontSize(12, true)
                    .append("${bean.arcimPrice.roundHalfUp()}")
                    .create()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): ChildVH {
            val binding = ExamItemTemplateChildBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ChildVH(binding)
        }

        class ChildVH(val binding: ExamItemTemplateChildBinding) :
            RecyclerView.ViewHolder(binding.root)

    }


    /**
     * Receives add taps from every nested child list. It is read at tap time, so it can be set
     * after rows are bound.
     */
    var clickListener: IHistoryClickListener? = null

    interface IHistoryClickListener {
        fun add(bean: HistoryItemBean)
    }
}
