/*
 * Binds prescription Medicine items to RecyclerView rows for a detail list, built on
 * BaseQuickAdapter. onCreateViewHolder inflates one EpresItemDetailMedicineBinding per row and
 * wraps it in VH, and onBindViewHolder then fills that binding from the item. Each bind first
 * picks a stopped or a normal look from drugDetailStatus, then writes the name, spec, amount,
 * usage and the optional doctor remark.
 */
package com.dy120.module.epres.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.epres.R.drawable
import com.dy120.module.epres.databinding.EpresItemDetailMedicineBinding

class MedicineAdapter : BaseQuickAdapter<Medicine, MedicineAdapter.VH>() {
    /**
     * A null item leaves the row as it was. Both style branches set the same flag, background and
     * five text colors because rows are recycled, and a property set in only one branch would
     * carry over into the next item bound to that row.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Medicine?) {
        item?.let {
            if(it.drugDetailStatus!=0){//非0（含空）按终止样式显示
                holder.binding.tvStopFlag.visibility=View.VISIBLE
                holder.itemView.setBackgroundResource(drawable.epres_shape_medicine_stop)
                holder.binding.tvMedicineName.setTextColor(ColorUtils.getColor(R.color.textGray))
                holder.binding.tvMedicineSpec.setTextColor(ColorUtils.getColor(R.color.textGray))
                holder.binding.tvAmount.setTextColor(ColorUtils.getColor(R.color.textGray))
                holder.binding.tvUsage.setTextColor(ColorUtils.getColor(R.color.textGray))
                holder.binding.tvRemark.setTextColor(ColorUtils.getColor(R.color.textGray))
            }else{
                holder.binding.tvStopFlag.visibility=View.GONE
                holder.itemView.setBackgroundResource(drawable.epres_shape_medicine_normal)
                holder.binding.tvMedicineName.setTextColor(ColorUtils.getColor(R.color.colorBlack))
                holder.binding.tvMedicineSpec.setTextColor(ColorUtils.getColor(R.color.colorBlack))
                holder.binding.tvAmount.setTextColor(ColorUtils.getColor(R.color.colorBlack))
                holder.binding.tvUsage.setTextColor(ColorUtils.getColor(R.color.colorBlack))
                holder.binding.tvRemark.setTextColor(ColorUtils.getColor(R.color.colorBlack))
            }
            // //为空先显示商品名
            val nameText = if (it.commonName != null) it.commonName else it.drugName
            holder.binding.tvMedicineName.text=nameText
            holder.binding.tvMedicineSpec.text="${it.drugSpec}"
            // The amount gets an x prefix, so an amount of 3 shows as x3.
            holder.binding.tvAmount.text="x${it.amount}"
            holder.binding.tvUsage.text=it.usage
            // When the remark check fails, the whole llRemark row is hidden and tvRemark is not
            // cleared, so text left from a recycled row stays out of sight.
            if(it.docRemark.isNotNullOrEmpty()){
                holder.binding.llRemark.visibility=View.VISIBLE
                holder.binding.tvRemark.text=it.docRemark
            }else{
                holder.binding.llRemark.visibility=View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // attachToRoot is false, so the parent supplies the layout params and RecyclerView
        // attaches the view itself.
        val binding = EpresItemDetailMedicineBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding);
    }

    class VH(val binding: EpresItemDetailMedicineBinding) : RecyclerView.ViewHolder(binding.root)
}
