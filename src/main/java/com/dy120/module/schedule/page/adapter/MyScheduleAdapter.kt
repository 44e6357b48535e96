/*
 * Renders one schedule day per row: the date, the weekday, and a morning row and an afternoon row.
 * Each half-day is coloured by its state. A state equal to "停诊" (suspended) gives yellow colours
 * and that label. Otherwise a scheduleServiceType of 0 gives green colours and the remaining count
 * (regAvailable), while null or any other type gives primary colours and the booked count
 * (regCount). The morning and afternoon blocks repeat the same logic on the row-1 and row-2 views,
 * so a change to one normally needs the matching change in the other.
 */
package com.dy120.module.schedule.page.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.entity.schedule.ScheduleBean
import com.dy120.module.schedule.databinding.ScheduleItemMyScheduleBinding

/**
 * 我的排班Adapter
 */

class MyScheduleAdapter : BaseQuickAdapter<ScheduleBean, MyScheduleAdapter.VH>() {
    class VH(val binding: ScheduleItemMyScheduleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding =
            ScheduleItemMyScheduleBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ScheduleBean?) {
        if (null != item) {

            // Keeps this holder out of the recycle pool, so a row never receives a holder still
            // carrying another day's colours and texts. This matters because a null half-day
            // leaves that row's views untouched.
            holder.setIsRecyclable(false)
            //几月几日
            val date = item.scheduleTime
            if (null != date) {
                // Drops the first five characters and shows the rest. A scheduleTime shorter than
                // five characters makes substring throw StringIndexOutOfBoundsException.
                holder.binding.tvDate.text = (date.substring(5, date.length))
            }
            //星期
            holder.binding.tvWeek.text = item.weekDay
            //上下午排班格式渲染
            val schedulingList = item.timeRangeScheduling
            // run makes the morning object the receiver, so scheduleName, state and the counts are
            // its fields. If timeRangeScheduling or morning is null, the row-1 views are not
            // touched at all.
            schedulingList?.morning?.run {
                holder.binding.tvRow1Name.text = scheduleName
                // A null or any other state fails this equality check and falls through to the
                // service-type colouring.
                if ("停诊" == state) {
                    holder.binding.lineRow1.setBackgroundColor(ColorUtils.getColor(R.color.colorYellow))
                    holder.binding.llRow1.setBackgroundColor(ColorUtils.getColor(R.color.colorYellowLight))
                    holder.binding.tvRow1Num.text = "停诊"
                    // Text colour here is a fixed hex value, not a colour resource.
                    holder.binding.tvRow1Num.setTextColor(Color.parseColor("#F84C00"))
                } else {
                    // For example, type 0 takes the green "剩余" branch, while type 1 or a null type
                    // takes the primary "已约" branch.
                    if (null == this.scheduleServiceType || this.scheduleServiceType != 0) {
                        holder.binding.lineRow1.setBackgroundColor(ColorUtils.getColor(R.color.colorPrimary))
                        holder.binding.llRow1.setBackgroundColor(ColorUtils.getColor(R.color.colorPrimaryLight))
                        holder.binding.tvRow1Num.setTextColor(ColorUtils.getColor(R.color.colorBlack))
                        // Without this check, a null regCount would be rendered by the string
                        // template as the word null.
                        if (null != this.regCount) {
                            holder.binding.tvRow1Num.text = "已约 ${this.regCount}"
                        } else {
                            holder.binding.tvRow1Num.text = ""
                        }
                    } else {
                        holder.binding.lineRow1.setBackgroundColor(ColorUtils.getColor(R.color.colorGreen))
                        holder.binding.llRow1.setBackgroundColor(ColorUtils.getColor(R.color.colorGreenLight))
                        holder.binding.tvRow1Num.setTextColor(Color.parseColor("#60C670"))
                        // A null regAvailable blanks the text for the same reason as regCount
                        // above.
                        if (null != this.regAvailable) {
                            holder.binding.tvRow1Num.text = "剩余 ${this.regAvailable}"
                        } else {
                            holder.binding.tvRow1Num.text = ""
                        }
                    }
                }
            }

            // Mirrors the morning block on the row-2 views. In its primary branch the text colour
            // is the hex #30C6F5, where the morning block uses colorBlack.
            item.timeRangeScheduling?.afternoon?.run {
                holder.binding.tvRow2Name.text = scheduleName
                if ("停诊" == state) {
                    holder.binding.lineRow2.setBackgroundColor(ColorUtils.getColor(R.color.colorYellow))
                    holder.binding.llRow2.setBackgroundColor(ColorUtils.getColor(R.color.colorYellowLight))
                    holder.binding.tvRow2Num.text = "停诊"
                    holder.binding.tvRow2Num.setTextColor(Color.parseColor("#F84C00"))
                } else {
                    if (null == this.scheduleServiceType || this.scheduleServiceType != 0) {
                        holder.binding.lineRow2.setBackgroundColor(ColorUtils.getColor(R.color.colorPrimary))
                        holder.binding.llRow2.setBackgroundColor(ColorUtils.getColor(R.color.colorPrimaryLight))
                        // This is the one place where the row-2 styling differs from row 1.
                        holder.binding.tvRow2Num.setTextColor(Color.parseColor("#30C6F5"))
                        if (null != this.regCount) {
                            holder.binding.tvRow2Num.text = "已约 ${this.regCount}"
                        } else {
                            holder.binding.tvRow2Num.text = ""
                        }
                    } else {
                        holder.binding.lineRow2.setBackgroundColor(ColorUtils.getColor(R.color.colorGreen))
                        holder.binding.llRow2.setBackgroundColor(ColorUtils.getColor(R.color.colorGreenLight))
                        holder.binding.tvRow2Num.setTextColor(Color.parseColor("#60C670"))
                        if (null != this.regAvailable) {
                            holder.binding.tvRow2Num.text = "剩余 ${this.regAvailable}"
                        } else {
                            holder.binding.tvRow2Num.text = ""
                        }
                    }
                }
            }
        }


    }
}
