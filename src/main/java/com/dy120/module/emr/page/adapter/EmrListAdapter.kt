/*
 * Fills one EmrItemListBinding row per EmrBean. onCreateViewHolder inflates the binding into VH,
 * and onBindViewHolder writes the patient, visit and status fields into it. It picks the status
 * text color from the numeric status.
 */
package com.dy120.module.emr.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.emr.databinding.EmrItemListBinding
import com.dy120.module.entity.emr.EmrBean

/**
 * 就诊列表
 */
class EmrListAdapter : BaseQuickAdapter<EmrBean, EmrListAdapter.VH>() {

    class VH(val binding: EmrItemListBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: EmrBean?
    ) {
        /**
         * A null item skips all updates, so a recycled row keeps whatever it showed before.
         */
        item?.let {
            holder.binding.patientName.text = it.patientName
            (it.patientAge?.let { a -> "${a}岁" } ?: "").also { s -> holder.binding.age.text = s }
            val imageView = holder.binding.genderIcon
            imageView.load(PortraitUtils.getGenderImage(it.patientGender))
            holder.binding.state.text = it.statusDesc
            holder.binding.diagnosisDesc.text = it.diagnosisDesc
            holder.binding.patientDescription.text = it.patientDescription
            if (it.deptName != null) {
                // When there is a department, the organ and department names are joined by one
                // space; otherwise the organ name stands alone.
                holder.binding.organ.text = it.organName + " " + it.deptName
            } else {
                holder.binding.organ.text = it.organName
            }
            holder.binding.time.text = it.admissionDate
            // Status 0 is yellow, 2 is the primary color, and any other value falls through to
            // gray.
            if (it.status == 0) {
                holder.binding.state.setTextColor(ColorUtils.getColor(com.dy120.module.common.R.color.colorYellow))
            } else if (2 == it.status) {
                holder.binding.state.setTextColor(ColorUtils.getColor(com.dy120.module.common.R.color.colorPrimary))
            } else {
                holder.binding.state.setTextColor(ColorUtils.getColor(com.dy120.module.common.R.color.textGray))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // attachToParent is false because RecyclerView attaches the row itself.
        return VH(EmrItemListBinding.inflate(LayoutInflater.from(context), parent, false))
    }


}
