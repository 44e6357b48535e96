package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.entity.home.HomeMenu
import com.dy120.module.home.R
import com.dy120.module.home.utils.FunNav

/**
 * Message-area menu entry, showing the small icon and a shortened label.
 */
class HomeMessageMenuAdapter : BaseQuickAdapter<HomeMenu, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeMenu?) {
        if (item == null) return
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val minImageUrl = item.minImageUrl
        Coil.imageLoader(ivIcon.context)
            .enqueue(ImageRequest.Builder(ivIcon.context).data(minImageUrl).target(ivIcon).build())
        // Names containing one of these keywords show just that keyword; any other name shows up to
        // its first two characters. Branch order decides ties, so a name containing both 病历 and 处方
        // shows 病历.
        val substring = when {
            item.functionName!!.contains("病历") -> {
                "病历"
            }

            item.functionName!!.contains("处方") -> {
                "处方"
            }

            item.functionName!!.contains("排班") -> {
                "排班"
            }

            else -> {
                item.functionName?.take(2)
            }
        }
        holder.getView<TextView>(R.id.tvName).text = substring
        holder.itemView.setOnClickListener {
            FunNav.nav(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.home_item_message_menu, parent)
    }
}
