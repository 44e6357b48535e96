/*
 * Binds search results into rows from PresItemSearchBinding and highlights the search term inside
 * each display name. The host sets mSearchKey before items are bound; rows that are already bound
 * keep their old highlight until they are rebound. The price, allergy, antibiotic, high-risk and
 * addedToCart marks follow the same rules as the common list, while isUnShelve() only dims the
 * row.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.R
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresItemSearchBinding

class SearchAdapter : BaseQuickAdapter<Medicine, SearchAdapter.SearchVH>() {
    /**
     * Null or empty means no highlighting. Matching uses contains, so it is case-sensitive.
     */
    var mSearchKey: String? = null

    override fun onBindViewHolder(holder: SearchVH, position: Int, item: Medicine?) {
        item?.run {
            // Same name rule as the common list: commonName alone when productName is null, empty
            // or equal to it; otherwise commonName(productName).
            val name = if (productName.isNotNullOrEmpty())
                if (productName == commonName) commonName else "$commonName($productName)"
            else commonName
            if (mSearchKey.isNotNullOrEmpty() && name.isNotNullOrEmpty()) {
                if (name!!.contains(mSearchKey!!)) {
                    // With limit 2 the split happens at the first match only, so later repeats
                    // stay plain. For example, name X(Y) with key Y splits into X( and ), and the
                    // key is put back, coloured, between them. Because contains was checked first,
                    // the split always yields two parts.
                    name.split(mSearchKey!!, limit = 2).let {
                        SpanUtils.with(holder.binding.tvMedicinesName)
                            .append(it[0])
                            .append(mSearchKey!!).setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
                            .append(it[1])
                            .create()
                    }
                } else {
                    holder.binding.tvMedicinesName.text = name
                }
            } else {
                holder.binding.tvMedicinesName.text = name
            }

            holder.binding.tvMedicinesSpec.text = drugSpec

            let {
                // The sign is set at 12 dp and the price at 16 dp, with bold applied to the price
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
                // Any nonzero level outside 1 to 4 shows the tag with empty text.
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

            // Here opacity is the only mark for these rows, and no tag is toggled. The else branch
            // resets alpha for recycled holders.
            if (isUnShelve()) {
                holder.itemView.alpha = .5F
            } else {
                holder.itemView.alpha = 1F
            }

            if (hasHighRisk == 1) {
                holder.binding.tvHighRisk.visibility = View.VISIBLE
            } else {
                holder.binding.tvHighRisk.visibility = View.GONE
            }

            if (addedToCart) {
                holder.binding.viewChecked.visibility = View.VISIBLE
            } else {
                holder.binding.viewChecked.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SearchVH {
        val binding = PresItemSearchBinding.inflate(LayoutInflater.from(context), parent, false)
        return SearchVH(binding)
    }

    class SearchVH(val binding: PresItemSearchBinding) : RecyclerView.ViewHolder(binding.root)
}
