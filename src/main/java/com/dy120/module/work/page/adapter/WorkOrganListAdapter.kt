/*
 * Binds each WorkManagerRes into an item view: it loads the logo, sets the name, styles a CA
 * status badge and fills a tag view from the service list. The base adapter calls
 * onCreateViewHolder to inflate a VH that holds the binding, then calls onBindViewHolder for each
 * position. The badge and the tags are reset on every bind, so a recycled holder shows nothing
 * from an earlier row.
 */
package com.dy120.module.work.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.R as CommonR
import com.dy120.module.entity.work.WorkManagerRes
import com.dy120.module.work.R
import com.dy120.module.work.databinding.WorkItemOrganListBinding

class WorkOrganListAdapter : BaseQuickAdapter<WorkManagerRes, WorkOrganListAdapter.VH>() {
  override fun onBindViewHolder(holder: VH, position: Int, item: WorkManagerRes?) {
    // A null item skips all binding and leaves the holder's views as they were.
    item?.run {
      holder.binding.organLogo.load(organLogo)
      holder.binding.organName.text = organName
      // Both null and false go to the uncertified style; each branch sets text, colour and
      // background together.
      if (isCertification != null && isCertification!!) {
        holder.binding.caState.text = "CA已认证"
        holder.binding.caState.setBackgroundResource(R.drawable.work_bg_ca_checked)
        holder.binding.caState.setTextColor(ColorUtils.getColor(CommonR.color.colorWhite))
      } else {
        holder.binding.caState.text = "CA未认证"
        holder.binding.caState.setTextColor(ColorUtils.getColor(CommonR.color.textGray))
        holder.binding.caState.setBackgroundResource(CommonR.drawable.common_box_r12_gray_white)
      }
      // Each service becomes one TagItem with its name and isActive flag, in list order, so two
      // services give two tags.
      if (!serviceList.isNullOrEmpty()) {
        val list = mutableListOf<TagItem>()
        serviceList!!.forEach {
          list.add(TagItem(it.servName, it.isActive))
        }
        holder.binding.tagView.setTags(list)
      } else {
        // An empty list is still set, which clears tags left over from a recycled row.
        holder.binding.tagView.setTags(mutableListOf<TagItem>())
      }
    }
  }

  class VH(val binding: WorkItemOrganListBinding) : RecyclerView.ViewHolder(binding.root)
  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    val binding = WorkItemOrganListBinding.inflate(LayoutInflater.from(context), parent, false)
    return VH(binding)
  }
}
