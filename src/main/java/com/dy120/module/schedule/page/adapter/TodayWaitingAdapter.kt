/*
 * Binds today's waiting patients to rows and runs a live countdown in each row. onBindViewHolder
 * fills the static fields, then calls VH.bind. bind cancels the holder's previous CountDownTimer
 * and starts a new one from item.countdown, ticking once per second. Every tick writes the
 * remaining milliseconds back into the item, so a later rebind of the same item resumes from that
 * value instead of restarting. onViewRecycled calls clear to cancel the timer, so a recycled
 * holder stops updating the row it no longer shows.
 */
package com.dy120.module.schedule.page.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.schedule.ScheduleList
import com.dy120.module.schedule.databinding.ScheduleItemTodayBinding

/**
 * 今日 等候 Adapter
 */

class TodayWaitingAdapter : BaseQuickAdapter<ScheduleList, TodayWaitingAdapter.VH>() {

    class VH(val binding: ScheduleItemTodayBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * One timer per holder; it stays null until the first bind.
         */
        private var countdownTimer: CountDownTimer? = null
        private fun updateCountdownText(millisUntilFinished: Long) {
            // Milliseconds are divided by 1000 into whole seconds before formatting, so 90500
            // becomes 90.
            binding.countdown.text =
                "剩余：${GetTimeAgo.secondToTime(millisUntilFinished / 1000)}"
        }
        fun bind(item: ScheduleList) {
            // A null countdown becomes 0. CountDownTimer then calls onFinish right away and the
            // row shows zero remaining.
            val millisUntilFinished = item.countdown ?:0L
            // 这里就是开始倒计时，倒计时时间
            countdownTimer?.cancel()
            // The previous timer is cancelled just before this line. Without that, the old timer
            // would keep ticking and would write into both its old item and this binding's text.
            countdownTimer =
                object : CountDownTimer(millisUntilFinished, 1000) {
                    /**
                     * 倒计时结束
                     */
                    override fun onFinish() {
                        // Storing 0 makes a later rebind finish at once instead of counting down
                        // again.
                        item.countdown =0
                        updateCountdownText(0)
                    }

                    /**
                     * 每次计时回调
                     */
                    override fun onTick(millisUntilFinished: Long) {
                        // Saving each tick's remaining time into the item is what lets rebinding
                        // continue from it.
                        item.countdown = millisUntilFinished
                        updateCountdownText(millisUntilFinished)
                    }
                }.start()
        }

        //处理View Recycle回收时的内存释放问题
        fun clear(){
            countdownTimer?.cancel()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ScheduleItemTodayBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // onViewRecycled receives the base ViewHolder type, so the check is needed before calling
        // clear.
        if(holder is VH){
            holder.clear()
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ScheduleList?) {
        if (null != item) {
            holder.binding.receiveTimeRange.text = "接诊时段：${TimeUtils.millis2String(item.appointStartTime!!,"HH:mm")}～${TimeUtils.millis2String(item.appointEndTime!!,"HH:mm")}"
            holder.binding.patientName.text = item.patientName
            // A null age shows as empty text; otherwise the age is followed by 岁.
            holder.binding.age.text = item.age?.let { "${it}岁" } ?: ""
            holder.binding.genderIcon.setImageResource(PortraitUtils.getGenderImage(item.gender))
            // A non-null reportTime counts as reported (已报到, primary colour); otherwise the row
            // shows 未报到 in gray.
            if (item.reportTime != null) {
                holder.binding.reportState.text = "已报到"
                holder.binding.reportState.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
            } else {
                holder.binding.reportState.text = "未报到"
                holder.binding.reportState.setTextColor(ColorUtils.getColor(R.color.textGray))
            }
            holder.binding.desc.text = item.diagnosisDescription
            // updateTime must be non-null or the !! throws.
            holder.binding.time.text = TimeUtils.millis2String(item.updateTime!!, "yyyy MM.dd HH:mm")
            // Called after the static fields, so the countdown text is the last thing set on the
            // row.
            holder.bind(item)
        }
    }
}
