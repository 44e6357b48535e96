/*
 * Shows one summary row per WaitReceiveRes: a badge with the sum of today's and future counts, and
 * a sentence built from whichever counts are positive.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.home.databinding.HomeItemWaiteScheduleReceiveBinding

class ScheduleWaiteReceiveAdapter : BaseQuickAdapter<WaitReceiveRes, ScheduleWaiteReceiveAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: WaitReceiveRes?) {
        item?.let {
            // Each clause appears only for a positive count: todayCount 3 and futureCount 0 give
            // the waiting clause alone, 0 and 4 give the appointment clause alone, and both 0 give
            // empty text while the badge shows 0.
            val content= if (it.todayCount>0&&it.futureCount>0){
                "${it.todayCount}个患者正在候诊,${it.futureCount}患者已预约"
            }else if (it.todayCount>0){
                "${it.todayCount}个患者正在候诊"
            }else if (it.futureCount>0){
                "${it.futureCount}患者已预约"
            }else ""
            holder.binding.unread.text=(it.todayCount+it.futureCount).toString()
            holder.binding.content.text=content
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding=HomeItemWaiteScheduleReceiveBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }


    class VH(val binding: HomeItemWaiteScheduleReceiveBinding): RecyclerView.ViewHolder(binding.root)
}
