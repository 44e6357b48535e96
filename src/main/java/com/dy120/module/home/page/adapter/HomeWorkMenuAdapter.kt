/*
 * Shows each HomeMenu as a work-menu cell with its imageUrl icon, loaded asynchronously by Coil,
 * and its full functionName, and passes the whole item to FunNav.nav on tap.
 */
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

class HomeWorkMenuAdapter : BaseQuickAdapter<HomeMenu, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeMenu?) {
        if (item == null) return
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val imageUrl = item.imageUrl
        // This adapter loads imageUrl, while the message menu adapter loads minImageUrl and
        // shortens the name.
        Coil.imageLoader(ivIcon.context)
            .enqueue(ImageRequest.Builder(ivIcon.context).data(imageUrl).target(ivIcon).build())
        holder.getView<TextView>(R.id.tvName).text = item.functionName
        holder.itemView.setOnClickListener {
            FunNav.nav(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.home_item_work_menu, parent)
    }
}
