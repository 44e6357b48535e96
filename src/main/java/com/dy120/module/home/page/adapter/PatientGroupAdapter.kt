package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.home.R

class PatientGroupAdapter : BaseQuickAdapter<PatientGroupRes, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: PatientGroupRes?
    ) {
        if (item == null) return
        // The abbreviation is the first character of the group name; an empty or missing name
        // clears it, because substring(0, 1) throws on an empty string.
        if (item.groupName.isNotNullOrEmpty()) {
            holder.setText(R.id.tvAbridgeGroupName, item.groupName!!.substring(0, 1))
        } else {
            holder.setText(R.id.tvAbridgeGroupName, "")
        }
        holder.setText(R.id.tvGroupName, item.groupName)
        // A null total passes null as the text.
        holder.setText(R.id.tvGroupChildCount, item.total?.toString())
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.home_item_patient_group, parent)
    }
}
