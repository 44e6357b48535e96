/*
 * Binds Medicine items to selectable rows built from EpresItemStopMedicineBinding. The name, spec,
 * amount, usage and remark rules match MedicineAdapter, but there is no stopped styling. Each row
 * adds a checkbox icon that follows the item's isChecked flag.
 */
package com.dy120.module.epres.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.epres.databinding.EpresItemStopMedicineBinding

class StopPresMedicineAdapter : BaseQuickAdapter<Medicine, StopPresMedicineAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: Medicine?) {
        item?.let {
            // //为空先显示商品名
            val nameText = if (it.commonName != null) it.commonName else it.drugName
            holder.binding.tvMedicineName.text=nameText
            holder.binding.tvMedicineSpec.text="${it.drugSpec}"
            holder.binding.tvAmount.text="x${it.amount}"
            holder.binding.tvUsage.text=it.usage
            if(it.docRemark.isNotNullOrEmpty()){
                holder.binding.llRemark.visibility=View.VISIBLE
                holder.binding.tvRemark.text=it.docRemark
            }else{
                holder.binding.llRemark.visibility=View.GONE
            }
            // Nothing here changes isChecked. The icon only reflects the flag at bind time, so
            // whoever toggles the flag must have the row rebound before the new icon shows.
            if(it.isChecked){
                holder.binding.ivChecked.setImageResource(R.drawable.ic_cb_checked)
            }else{
                holder.binding.ivChecked.setImageResource(R.drawable.ic_cb_normal)
            }
        }
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // The row is inflated unattached, and RecyclerView adds it to parent.
        val binding = EpresItemStopMedicineBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding);
    }
    class VH(val binding: EpresItemStopMedicineBinding) : RecyclerView.ViewHolder(binding.root)
}
