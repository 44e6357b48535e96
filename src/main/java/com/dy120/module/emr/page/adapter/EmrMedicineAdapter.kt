/*
 * Binds each DrugAdviceInfo to an EmrItemMedicineBinding row. onBindViewHolder first blanks the
 * name, count and usage and hides the spec. It then fills them only for medicineType 0, building
 * the usage line from usage, dosage, unit and duration. The remark is shown or hidden for every
 * type.
 */
package com.dy120.module.emr.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.emr.databinding.EmrItemMedicineBinding
import com.dy120.module.entity.emr.DrugAdviceInfo

class EmrMedicineAdapter : BaseQuickAdapter<DrugAdviceInfo, EmrMedicineAdapter.VH>() {

    class VH(val binding: EmrItemMedicineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DrugAdviceInfo?
    ) {
        item?.apply {
            // Resetting first keeps a recycled row from showing the previous item's drug when this
            // item is not type 0 or has no drug entry.
            holder.binding.medicineName.text = ""
            holder.binding.count.text = ""
            holder.binding.spec.visibility = View.GONE
            holder.binding.usage.text = ""
            // Only medicineType 0 fills the drug fields, and only from the first drugInfos entry.
            // An empty list leaves the drug fields blank.
            if (medicineType!=null && medicineType == 0) {
                val drugInfo = drugInfos?.getOrNull(0)
                drugInfo?.let {

                    holder.binding.medicineName.text = it.name
                    if (it.amount != null) {
                        // An amount of 2 shows as "x2".
                        holder.binding.count.text = "x" + it.amount
                    } else {
                        holder.binding.count.text = ""
                    }
                    if (it.drugSpec != null) {
                        // The spec line is made visible only when a spec exists, so it takes no
                        // space otherwise.
                        holder.binding.spec.text = "规格: " + it.drugSpec
                        holder.binding.spec.visibility = View.VISIBLE
                    } else {
                        holder.binding.spec.visibility = View.GONE
                    }
                    // The usage text is built in this order: usage, ",一次" plus the rounded dosage,
                    // the unit, then ",N天". For usage 口服, a dosage that rounds to 1, unit 片 and
                    // duration 7, it reads "用法: 口服,一次1片,7天".
                    val usage = StringBuilder()
                    usage.append(it.usage)
                    val unit = it.unit
                    val dosage = it.dosage
                    if (unit != null) {
                        // "适量" (as needed) units carry no per-dose amount
                        if (unit.contains("适量")) {
                            // The dosage is dropped here even when present, so usage 外用 with unit
                            // 适量 gives "外用适量".
                            usage.append(it.unit)
                        } else {
                            if (dosage != null) {
                                usage.append(",一次" + dosage.roundHalfUp())
                            }
                            usage.append(it.unit)
                        }
                    } else {
                        // Without a unit the dosage still appears, just with nothing after it.
                        if (dosage != null) {
                            usage.append(",一次" + dosage.roundHalfUp())
                        }
                    }
                    val duration = it.duration
                    if (duration != null) {
                        usage.append("," + duration + "天")
                    }
                    holder.binding.usage.text = "用法: $usage"
                }
            }
            // An empty or null remark hides the row instead of showing a bare label.
            if (remark.isNotNullOrEmpty()) {
                holder.binding.remark.visibility = View.VISIBLE
                holder.binding.remark.text = "备注: $remark"
            } else {
                holder.binding.remark.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(EmrItemMedicineBinding.inflate(LayoutInflater.from(context), parent, false))
    }


}
