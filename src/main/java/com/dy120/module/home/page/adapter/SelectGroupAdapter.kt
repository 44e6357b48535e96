/*
 * Fills rows of a group picker from PatientGroupRes items with a one-character badge, the full
 * group name and a checkbox icon that mirrors item.checked.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.home.databinding.HomeItemSelectGroupBinding

class SelectGroupAdapter : BaseQuickAdapter<PatientGroupRes, SelectGroupAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: PatientGroupRes?) {
        item?.let {
            // An empty or missing group name leaves the badge blank.
            holder.binding.tvAbridgeGroupName.text=it.groupName?.take(1).orEmpty()
            holder.binding.tvGroupName.text=it.groupName
            // Both icons are set explicitly because a recycled row keeps the image from its
            // previous item; a change to checked shows only after the row is rebound.
            if (it.checked) holder.binding.ivChecked.setImageResource(R.drawable.ic_cb_checked)
            else holder.binding.ivChecked.setImageResource(R.drawable.ic_cb_normal)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding=HomeItemSelectGroupBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }


    class VH(val binding: HomeItemSelectGroupBinding): RecyclerView.ViewHolder(binding.root)
}
