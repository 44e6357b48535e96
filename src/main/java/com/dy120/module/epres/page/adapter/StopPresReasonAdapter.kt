/*
 * Shows StopPresReasonRes entries as rows with description text and a checkbox icon. Each row
 * inflates EpresItemStopReasonBinding, and each bind sets both views again from the item.
 */
package com.dy120.module.epres.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.entity.epres.StopPresReasonRes
import com.dy120.module.epres.databinding.EpresItemStopReasonBinding

class StopPresReasonAdapter : BaseQuickAdapter<StopPresReasonRes,StopPresReasonAdapter.VH>(){
    override fun onBindViewHolder(holder: VH, position: Int, item: StopPresReasonRes?) {
        item?.let {
            holder.binding.tvReasonDesc.text=it.desc
            // The icon is set in both branches so a recycled row never keeps the previous reason's
            // check state. The adapter never modifies isChecked itself.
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
        val binding = EpresItemStopReasonBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding);
    }
    class VH( val binding: EpresItemStopReasonBinding) : RecyclerView.ViewHolder(binding.root)
}
