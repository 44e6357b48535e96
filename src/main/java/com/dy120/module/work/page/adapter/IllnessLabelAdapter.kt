/*
 * Renders a list of strings as tags in a RecyclerView. Each row's styling depends only on whether
 * its position equals the current last index of items. VH keeps the inflated binding, so
 * onBindViewHolder reaches the views without looking them up.
 */
package com.dy120.module.work.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R as CommonR
import com.dy120.module.work.R
import com.dy120.module.work.databinding.WorkItemIllnessLabelBinding

class IllnessLabelAdapter : BaseQuickAdapter<String, IllnessLabelAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: String?
    ) {
        // The last item acts as the "add" entry; all others can be deleted
        if (holder.absoluteAdapterPosition != items.lastIndex) {
            // Both branches set the icons, background and text colour, because a recycled holder
            // may still carry the other style. Styling depends on the position at bind time, so a
            // row that stops being last only restyles when it is bound again.
            holder.binding.deleteIcon.visibility = View.VISIBLE
            holder.binding.addIcon.visibility = View.GONE
            holder.binding.container.setBackgroundResource(R.drawable.work_tag_bg)
            holder.binding.labelName.setTextColor(ColorUtils.getColor(CommonR.color.colorBlack))
        } else {
            holder.binding.deleteIcon.visibility = View.GONE
            holder.binding.addIcon.visibility = View.VISIBLE
            holder.binding.container.setBackgroundResource(R.drawable.work_tag_bg_checked)
            holder.binding.labelName.setTextColor(ColorUtils.getColor(CommonR.color.textGray))
        }
        // A null item leaves the label empty.
        holder.binding.labelName.text = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return VH(
            WorkItemIllnessLabelBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    /**
     * Only holds the binding, which both adapter callbacks use.
     */
    class VH(val binding: WorkItemIllnessLabelBinding) : RecyclerView.ViewHolder(binding.root)
}
