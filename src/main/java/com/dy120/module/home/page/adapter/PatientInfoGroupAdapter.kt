/*
 * Binds each GroupInfoBean into a group row showing the name's first character, the full name and
 * the member count, reusing the layout and view ids of the patient group list.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.entity.receviceoder.GroupInfoBean
import com.dy120.module.home.R

class PatientInfoGroupAdapter : BaseQuickAdapter<GroupInfoBean, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GroupInfoBean?
    ) {
        if (item == null) return
        // Take the initial only for a non-empty name, because substring(0, 1) throws on an empty string.
        if (item.groupName.isNotNullOrEmpty()) {
            holder.setText(R.id.tvAbridgeGroupName, item.groupName!!.substring(0, 1))
        } else {
            holder.setText(R.id.tvAbridgeGroupName, "")
        }
        holder.setText(R.id.tvGroupName, item.groupName)
        // groupTotal is shown as its decimal text, e.g. 7 becomes "7".
        holder.setText(R.id.tvGroupChildCount, item.groupTotal.toString())
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Uses the same home_item_patient_group layout as PatientGroupAdapter, so both lists share
        // the tvAbridgeGroupName, tvGroupName and tvGroupChildCount ids.
        return QuickViewHolder(R.layout.home_item_patient_group, parent)
    }
}
