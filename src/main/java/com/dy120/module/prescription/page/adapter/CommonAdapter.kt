/*
 * Binds each Medicine into a row of a medicine list inflated from PresItemCommonBinding, with
 * BaseQuickAdapter supplying the items and calling onCreateViewHolder, then onBindViewHolder, per
 * row. Binding writes a display name, spec and a two-size price, then toggles tags from the item's
 * allergy, antibiotic, isUnShelve, high-risk and addedToCart fields. Every visibility is set in
 * both branches, because holders are recycled and would otherwise keep the previous row's state.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresItemCommonBinding

class CommonAdapter : BaseQuickAdapter<Medicine, CommonAdapter.CommonVH>() {

    /**
     * The divider is hidden only on the last row. This check runs even when item is null, while
     * all item fields are skipped in that case.
     */
    override fun onBindViewHolder(holder: CommonVH, position: Int, item: Medicine?) {
        if (position == itemCount - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        item?.run {
            // The name is commonName alone when productName is null, empty or equal to it;
            // otherwise the two are joined, e.g. commonName X and productName Y give X(Y).
            holder.binding.tvMedicinesName.text = (if (productName.isNotNullOrEmpty())
                if (productName == commonName) commonName else "$commonName($productName)"
            else commonName)

            holder.binding.tvMedicinesSpec.text = drugSpec

            let {
                // The currency sign is sized 12 and the rounded price 16, with the true flag
                // making both sizes dp; setBold comes after the price span, so it styles that
                // part.
                SpanUtils.with(holder.binding.tvMedicinesPrice)
                    .append("¥").setFontSize(12, true)
                    .append("${getPrice().roundHalfUp()}").setFontSize(16, true)
                    .setBold()
                    .create()
            }

            if (isAllergy == 1) {
                holder.binding.tvAllergy.visibility = View.VISIBLE
            } else {
                holder.binding.tvAllergy.visibility = View.GONE
            }

            if (antibioticLevel == 0) {
                holder.binding.tvAntibiotic.visibility = View.GONE
            } else {
                // Levels 1 to 4 map to fixed labels; any other nonzero level still shows the tag,
                // with empty text.
                val aStr = when (antibioticLevel) {
                    1 -> "一线抗生素"
                    2 -> "二线抗生素"
                    3 -> "三线抗生素"
                    4 -> "四线抗生素"
                    else -> ""
                }
                holder.binding.tvAntibiotic.visibility = View.VISIBLE
                holder.binding.tvAntibiotic.text = aStr
            }

            // When isUnShelve() is true, the row is drawn at half opacity with its tag shown; the
            // else branch restores full opacity for recycled holders.
            if (isUnShelve()) {
                holder.itemView.alpha = .5F
                holder.binding.tvUnShelve.visibility = View.VISIBLE
            } else {
                holder.itemView.alpha = 1F
                holder.binding.tvUnShelve.visibility = View.GONE
            }

            if (hasHighRisk == 1) {
                holder.binding.tvHighRisk.visibility = View.VISIBLE
            } else {
                holder.binding.tvHighRisk.visibility = View.GONE
            }

            if (addedToCart) {
                holder.binding.viewAddedFlag.visibility = View.VISIBLE
            } else {
                holder.binding.viewAddedFlag.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonVH {
        val binding = PresItemCommonBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonVH(binding)
    }

    class CommonVH(val binding: PresItemCommonBinding) : RecyclerView.ViewHolder(binding.root)
}
