/*
 * Binds each medicine in a template to a row showing its price, name, spec, usage, doctor's remark
 * and quantity. The row also carries tags for allergy, antibiotic level, high risk and unshelved
 * status. Each optional view is set in both branches, so a recycled holder does not keep the
 * previous medicine's state. Medicine.isUnShelve decides whether a drug is unshelved, which both
 * dims the row and shows its unshelved tag.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresItemTemplateChildBinding

class TemplateChildAdapter : BaseQuickAdapter<Medicine, TemplateChildAdapter.TemplateVH>() {
    override fun onBindViewHolder(
        holder: TemplateVH,
        position: Int,
        item: Medicine?
    ) {
        item?.let {

            // The currency sign is 12sp and the total price, after roundHalfUp, is 16sp bold,
            // because SpanUtils applies each style only to the span just appended.
            SpanUtils.with(holder.binding.tvMedicinesPrice)
                .append("¥")
                .setFontSize(12, true)
                .append(it.totalPrice.roundHalfUp().toString())
                .setFontSize(16, true)
                .setBold()
                .create()

            // The added marker only reflects addedToCart as stored on the medicine; this adapter
            // never changes that flag.
            if (it.addedToCart) holder.binding.viewAddedFlag.visibility = View.VISIBLE else  holder.binding.viewAddedFlag.visibility = View.GONE

            holder.binding.tvMedicinesName.text = it.drugName

            holder.binding.tvMedicinesSpec.text = "规格:${it.drugSpec}"
            holder.binding.tvMedicinesUsage.text = it.usage

            holder.binding.tvRemark.text = it.docRemark

            holder.binding.tvMedicinesCount.text = "x${it.amount}"

            // 过敏
            val hasAllergy = it.hasAllergy
            // Only a value of exactly 1 shows the tag; any other value hides it.
            if (1 == hasAllergy) holder.binding.tvAllergy.visibility = View.VISIBLE
            else holder.binding.tvAllergy.visibility = View.GONE

            val antibioticLevel = it.antibioticLevel
            if (0 == antibioticLevel) holder.binding.tvAntibiotic.visibility = View.GONE
            else {
                // Levels 1 to 4 map to first- through fourth-line labels; any other nonzero value,
                // such as 5, still shows the tag but with empty text.
                val s = when (it.antibioticLevel) {
                    1 -> "一线抗生素"
                    2 -> "二线抗生素"
                    3 -> "三线抗生素"
                    4 -> "四线抗生素"
                    else -> ""
                }
                holder.binding.tvAntibiotic.visibility = View.VISIBLE
                holder.binding.tvAntibiotic.text = s
            }

            if (it.isUnShelve()) {
                // Half alpha dims the whole row; the else branch restores 1 so a recycled holder
                // does not stay dimmed.
                holder.itemView.alpha = 0.5f
                holder.binding.tvUnShelve.visibility = View.VISIBLE
            } else {
                holder.itemView.alpha = 1f
                holder.binding.tvUnShelve.visibility = View.GONE
            }

            val hasHighRisk = it.hasHighRisk
            if (1 == hasHighRisk) holder.binding.tvHighRisk.visibility = View.VISIBLE
            else holder.binding.tvHighRisk.visibility = View.GONE

        }

        // Hides the separator under the last row only, judged against itemCount at bind time.
        if (position == itemCount - 1) holder.binding.divider.visibility = View.GONE
        else holder.binding.divider.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TemplateVH {
        val binding = PresItemTemplateChildBinding.inflate(LayoutInflater.from(context), parent, false)
        return TemplateVH(binding)
    }

    class TemplateVH(val binding: PresItemTemplateChildBinding) : RecyclerView.ViewHolder(binding.root)
}
