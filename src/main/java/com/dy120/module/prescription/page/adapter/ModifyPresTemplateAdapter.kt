/*
 * Binds each Medicine of a prescription template into an edit-list row from
 * PresItemModifyTemplateBinding, showing name, spec, usage and an amount prefixed with x, with no
 * price. The remark row is shown only for a non-empty docRemark and is hidden otherwise, so
 * recycled holders never keep a stale remark.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresItemModifyTemplateBinding

class ModifyPresTemplateAdapter : BaseQuickAdapter<Medicine, ModifyPresTemplateAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: Medicine?) {
        item?.run {
            holder.binding.tvMedicineName.text = drugName
            holder.binding.tvMedicineSpec.text = "$drugSpec"
            holder.binding.tvUsage.text = "$usageDesc"
            holder.binding.tvAmount.text = "x $amount"

            if (docRemark.isNotNullOrEmpty()) {
                holder.binding.llRemark.visibility = View.VISIBLE
                holder.binding.tvRemark.text = "$docRemark"
            } else {
                holder.binding.llRemark.visibility = View.GONE
            }
        }
    }

    /**
     * The parent is passed with attachToRoot false, so the row gets the parent's layout params
     * while RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = PresItemModifyTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val binding: PresItemModifyTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
