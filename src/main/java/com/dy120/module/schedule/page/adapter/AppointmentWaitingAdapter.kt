/*
 * Binds each ScheduleList entry to one appointment-waiting row. onCreateViewHolder inflates the
 * row layout into a VH that keeps its binding, and onBindViewHolder fills the time range, patient
 * name, age, gender icon, description and update time from the item.
 */
package com.dy120.module.schedule.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.schedule.ScheduleList
import com.dy120.module.schedule.databinding.ScheduleItemAppointmentBinding

/**
 * 预约等候 ——适配器
 */

class AppointmentWaitingAdapter : BaseQuickAdapter<ScheduleList, AppointmentWaitingAdapter.VH>() {


    class VH(val binding: ScheduleItemAppointmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding =
            ScheduleItemAppointmentBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ScheduleList?) {
        // A null item leaves the row's views as they were.
        if (null != item) {
            // appointStartTime and appointEndTime must be non-null or the !! throws; admDateStr is
            // joined to the start time with no separator, and both times show as HH:mm.
            holder.binding.tvAppointmentTimeRange.text = "接诊时段：${item.admDateStr}${TimeUtils.millis2String(item.appointStartTime!!,"HH:mm")}～${TimeUtils.millis2String(item.appointEndTime!!,"HH:mm")}"
            holder.binding.tvPatientName.text = item.patientName
            if (item.age != null) {
                holder.binding.tvAge.text = "${item.age}岁"
            } else {
                // Cleared explicitly so a reused row does not keep the previous patient's age.
                holder.binding.tvAge.text = ""
            }
            holder.binding.ivGender.setImageResource(PortraitUtils.getGenderImage(item.gender))
            holder.binding.tvDesc.text = item.diagnosisDescription
            holder.binding.tvTime.text =
                TimeUtils.millis2String(item.updateTime!!, "yyyy MM.dd HH:mm")
        }


    }
}
