/*
 * Shows WaitReceiveRes rows with a count badge, a waiting sentence and a live countdown. Counts
 * are written at bind; the countdown runs only while a row is attached, starting on attach and
 * cancelled on detach. Deadlines are stored per item object, so a row that scrolls away and back
 * keeps the same end time.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.home.databinding.HomeItemWaiteReceiveBinding
import java.util.IdentityHashMap

class WaiteReceiveAdapter : BaseQuickAdapter<WaitReceiveRes, WaiteReceiveAdapter.VH>() {
    /**
     * Timer currently running for each attached holder; removed on detach.
     */
    private val timers: ArrayMap<VH, CountDownTimer> = ArrayMap()
    /**
     * Keyed by object identity, so a new item instance with equal fields gets its own deadline.
     */
    private val deadlines: IdentityHashMap<WaitReceiveRes, Long> = IdentityHashMap()
    private fun setTimer(holder: VH) {
        val item = items[holder.absoluteAdapterPosition]
        // The first attach fixes the deadline from expiringSoonDateTime, read as milliseconds and
        // clamped at 0, which must not be null: 90000 gives now+90000, and attaching again 30 s
        // later leaves time 60000.
        val deadline = deadlines.getOrPut(item) { SystemClock.elapsedRealtime() + item.expiringSoonDateTime!!.coerceAtLeast(0) }
        val time = (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(0)
        var countdownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //控件已脱离窗口时停止计时
                if (holder.binding.countdown.isAttachedToWindow)
                    holder.binding.countdown.text = GetTimeAgo.secondToTime(millisUntilFinished / 1000).toString()
                else this.cancel()

            }

            override fun onFinish() {
                holder.binding.countdown.text = GetTimeAgo.secondToTime(0L)
            }
        }.start() as CountDownTimer
        holder.binding.countdown.tag=countdownTimer
        timers[holder] = countdownTimer
    }
    /**
     * The timer starts here, not in bind, so every re-attach starts a countdown from the time still left.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        setTimer(holder as VH)
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The timer is read back from the view tag set in setTimer.
        val time = (holder as VH).binding.countdown.tag
        if (time is CountDownTimer) {
            time.cancel()
        }
        timers.remove(holder)
    }


    override fun onBindViewHolder(holder: VH, position: Int, item: WaitReceiveRes?) {
        item?.let {
            val count=it.todayCount+it.futureCount
            // Only today's count goes in the sentence, though the badge sums both: 3 and 2 show 5
            // with a sentence about 3.
            val content="${it.todayCount}个患者正在候诊"
            holder.binding.unread.text=count.toString()
            holder.binding.content.text=content

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding=HomeItemWaiteReceiveBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }


    class VH(val binding: HomeItemWaiteReceiveBinding): RecyclerView.ViewHolder(binding.root)
}
