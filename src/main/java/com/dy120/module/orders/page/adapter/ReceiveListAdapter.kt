/*
 * Shows advisory records as rows with portrait, gender icon, name, update date, age and
 * description, plus a live countdown to each record's endTime. A timer starts when a holder's view
 * attaches to the window and is cancelled when it detaches. Each timer is stored in the countdown
 * view's tag and also in a map keyed by holder. Each tick first checks that the view is still
 * attached and cancels the timer if not. The countdown reads the record at the holder's current
 * adapter position, so it depends on that position being valid at attach time.
 */
package com.dy120.module.orders.page.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.orders.databinding.OrderItemReceiveListBinding

class ReceiveListAdapter : BaseQuickAdapter<AdvisoryRecord, ReceiveListAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: AdvisoryRecord?) {
        item ?: return
        holder.binding.run {

            ivPortrait.load(PortraitUtils.getPatientPortrait(item.gender))
            ivGender.load(PortraitUtils.getGenderImage(item.gender))

            tvPatientName.text = item.patientName

            // updateTime is epoch milliseconds; a null value sets null text, which clears the
            // field.
            tvDate.text = item.updateTime?.let { TimeUtils.millis2String(it, "yyyy MM.dd HH:mm") }

            // An age of 30 shows as "30岁", and a null age shows as empty text, so a recycled row
            // is cleared.
            tvAge.text = item.age?.let { "${it}岁" } ?: ""
            tvDesc.text = item.diagnosisDescription

        }
    }


    /**
     * Maps each attached holder to its running timer; setTimer adds entries and detach removes
     * them.
     */
    private val timers = ArrayMap<VH, CountDownTimer>()

    private fun setTimer(holder: VH) {

        // Remaining time is endTime minus now. For example, an endTime 90 000 ms ahead gives 90
        // one-second ticks, and a past endTime is clamped to 0, so the timer finishes at once.
        val millisInFuture =
            (items[holder.absoluteAdapterPosition] as AdvisoryRecord).endTime - System.currentTimeMillis()
        val coerceAtLeast = millisInFuture.coerceAtLeast(0)
        val coundDownTimer = object : CountDownTimer(coerceAtLeast, 1000) {

            override fun onTick(p0: Long) {
                if (holder.binding.tvCountdown.isAttachedToWindow) {
                    // p0 is the remaining milliseconds, reduced to whole seconds, so 65 400
                    // becomes 65.
                    holder.binding.tvCountdown.text =
                        "剩余：" + GetTimeAgo.secondToTime(p0 / 1000)
                } else this.cancel()
            }

            // On expiry the text is pinned to the zero-second form.
            override fun onFinish() {
                holder.binding.tvCountdown.text = "剩余：" + GetTimeAgo.secondToTime(0L)
            }
        }
        coundDownTimer.start()
        // the view keeps its timer so it can be cancelled on detach
        holder.binding.tvCountdown.tag = coundDownTimer
        timers[holder] = coundDownTimer
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every attach starts a fresh timer; the cast assumes the holder was created by this
        // adapter.
        setTimer(holder as VH)

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        ((holder as VH).binding.tvCountdown.tag as? CountDownTimer)?.cancel()
        timers.remove(holder)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {

        val binding = OrderItemReceiveListBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }


    class VH(val binding: OrderItemReceiveListBinding) : RecyclerView.ViewHolder(binding.root)

}
