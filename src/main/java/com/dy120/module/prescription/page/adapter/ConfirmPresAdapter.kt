/*
 * Binds each Medicine into a confirmation row from PresItemConfirmBinding, showing its name, its
 * rounded totalPrice after a currency sign, its spec, its usage and an amount prefixed with x. The
 * remark row appears only when docRemark is non-empty.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresItemConfirmBinding

class ConfirmPresAdapter : BaseQuickAdapter<Medicine, ConfirmPresAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: Medicine?) {
        item?.run {
            holder.binding.tvMedicineName.text = drugName
            // This row shows totalPrice, whereas the other medicine lists show getPrice().
            holder.binding.tvPrice.text = "¥ ${totalPrice.roundHalfUp()}"
            holder.binding.tvUnit.text = "$drugSpec"
            holder.binding.tvUsage.text = "$usageDesc"
            holder.binding.tvCount.text = "x $amount"

            // A null docRemark and an empty one both count as absent. The else branch hides
            // llRemark so that a recycled holder does not keep a previous item's remark.
            if (docRemark.isNotNullOrEmpty()) {
                holder.binding.llRemark.visibility = View.VISIBLE
                holder.binding.tvRemark.text = "$docRemark"
            } else {
                holder.binding.llRemark.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = PresItemConfirmBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val binding: PresItemConfirmBinding) : RecyclerView.ViewHolder(binding.root)
}
