/*
 * Binds OrderItemsBean rows for an order-detail screen, showing each item's name, price, quantity
 * with unit, specimen, a checkbox image and a status icon. The adapter-wide isEditable flag
 * decides whether the checkbox shows at all, and each bean's isChecked picks its checked or normal
 * image. Status icons are loaded with Coil from drawable resources chosen by itemStatus.
 */
package com.dy120.module.examination.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.R
import com.dy120.module.entity.examination.OrderItemsBean
import com.dy120.module.examination.R as ExamR
import com.dy120.module.examination.databinding.ExamItemMedicalAdviceDetailBinding

/**
 * 医嘱详情
 */
class MedicalAdviceDetailAdapter : BaseQuickAdapter<OrderItemsBean, MedicalAdviceDetailAdapter.VH>() {

    //单据是否可编辑
    var isEditable = false


    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: OrderItemsBean?
    ) {
        // Visibility is set before the null check, so the checkbox follows isEditable even for a
        // null item. Changing the flag only affects rows bound after the change.
        if (isEditable) {
            holder.binding.ivChecked.visibility = View.VISIBLE
        } else {
            holder.binding.ivChecked.visibility = View.GONE
        }
        item?.let { bean ->
            holder.binding.tvName.text = bean.arcimName
            val unit = bean.unit ?: ""
            // With an amount, the shown price is unitPrice times amount, e.g. 15 × 2 = 30 before
            // rounding, and unitPrice must be non-null. Without an amount, the single unit price
            // is shown with a ¥ prefix.
            val price = if (bean.amount != null) {
                bean.unitPrice!!.multiply(bean.amount!!.toBigDecimal()).roundHalfUp()
            } else {
                "¥${bean.unitPrice.roundHalfUp()}"
            }
            holder.binding.tvPrice.text = price.toString()

            // A null amount shows as one unit, i.e. x1 followed by the unit, and the unit falls
            // back to empty text when it is null.
            if (bean.amount != null) {
                holder.binding.tvAmount.text = "x${bean.amount}$unit"
            } else {
                holder.binding.tvAmount.text = "x1$unit"
            }
            if (bean.specimenName != null) {
                holder.binding.tvSpecimen.text = "标本：${bean.specimenName}"
            } else {
                holder.binding.tvSpecimen.text = ""

            }

            if (bean.isChecked) {
                holder.binding.ivChecked.setImageResource(R.drawable.ic_cb_checked)
            } else {
                holder.binding.ivChecked.setImageResource(R.drawable.ic_cb_normal)

            }
            // itemStatus values 1, 2 and 3 pick the pay, paid and stop icons. Any other value gets
            // the outdated icon.
            when (bean.itemStatus) {
                1 -> {
                    holder.binding.ivStatus.load(ExamR.drawable.exam_ic_pay)
                }

                2 -> {
                    holder.binding.ivStatus.load(ExamR.drawable.exam_ic_paid)
                }

                3 -> {
                    holder.binding.ivStatus.load(ExamR.drawable.exam_ic_stop)
                }

                else -> {
                    holder.binding.ivStatus.load(ExamR.drawable.exam_ic_outdated)
                }
            }


        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ExamItemMedicalAdviceDetailBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return VH(binding)
    }

    class VH(val binding: ExamItemMedicalAdviceDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
