/*
 * Shows confirm-order rows for ShoppingCartBean items: each bound row displays the name, specimen,
 * quantity with unit and a line total, and lets the user type a remark. The remark EditText writes
 * back into the bound bean through a TextWatcher, so the beans held by the adapter carry the
 * edited remarks for whoever reads the list later. onCreateViewHolder inflates
 * ExamItemConfirmMedicalBinding, and VH only holds that binding.
 */
package com.dy120.module.examination.page.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.examination.bean.ShoppingCartBean
import com.dy120.module.examination.databinding.ExamItemConfirmMedicalBinding

import java.math.BigDecimal

class ConfirmMedicalOrderAdapter : BaseQuickAdapter<ShoppingCartBean, ConfirmMedicalOrderAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ShoppingCartBean?
    ) {
        item?.let { bean ->
            holder.binding.tvName.text = bean.arcimName
            if (bean.specimenName.isNotNullOrEmpty()) {
                holder.binding.tvSpecimen.text = "标本：${bean.specimenName}"
            } else {
                holder.binding.tvSpecimen.text = ""
            }

            // A missing amount counts as one, and the same num feeds both the quantity text and
            // the price. For example, amount 2 with unit 盒 shows x2盒, and with no unit the
            // fallback 次 is used, giving x2次.
            val num = bean.amount ?: 1
            val numStr = if (bean.arcimBaseUnit.isNotNullOrEmpty()) {
                "x$num${bean.arcimBaseUnit}"
            } else {
                "x$num${"次"}"
            }
            holder.binding.tvAmount.text = numStr
            // The line total is the unit price times the quantity, e.g. 30 × 2 = 60 before
            // rounding. A null price shows zero.
            val price = bean.arcimPrice?.multiply(BigDecimal(num)) ?: BigDecimal(0)
            holder.binding.tvPrice.text = "¥${price.roundHalfUp()}"
            // The remark is filled in before this bind's watcher can be attached, which only
            // happens on focus, so setting the text here does not write back into the bean.
            holder.binding.etRemark.setText(bean.remark)
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    bean.remark = s?.toString()
                }

            }
            // Only track remark edits while this field has focus
            holder.binding.etRemark.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.binding.etRemark.addTextChangedListener(textWatcher)
                } else {
                    holder.binding.etRemark.removeTextChangedListener(textWatcher)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ExamItemConfirmMedicalBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding)
    }

    class VH(val binding: ExamItemConfirmMedicalBinding) :
        RecyclerView.ViewHolder(binding.root)

}
