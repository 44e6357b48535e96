/*
 * Fills recommended-doctor rows from DoctorBean items, setting the text fields, a portrait loaded
 * through Coil, and a checked or unchecked icon. The list calls onCreateViewHolder to inflate a
 * row without attaching it, then calls onBindViewHolder for each position. VH only holds the
 * generated binding.
 */
package com.dy120.module.im.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.im.DoctorBean
import com.dy120.module.im.databinding.ImItemRecommendedDoctorBinding

class RecommendedDoctorAdapter :
    BaseQuickAdapter<DoctorBean, RecommendedDoctorAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ImItemRecommendedDoctorBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DoctorBean?) {
        // A null item skips binding entirely, so the row keeps whatever it showed before.
        item ?: return

        holder.binding.apply {
            tvDoctorName.text = item.doctorName
            tvUsable.text = "余${item.usable}"
            tvTitle.text = item.titelName
            tvOrgan.text = item.organName
            tvDept.text = item.deptName
            // Four leading tab characters push the profession text inward within its view.
            tvProfession.text = "\t\t\t\t${item.profession}"
            val loader: ImageLoader = Coil.imageLoader(ivPortrait.context)
            // If loading headPortraits fails, Coil shows the default portrait for the doctor's
            // gender. Every bind enqueues a new request aimed at the row's image view.
            val request = ImageRequest.Builder(ivPortrait.context)
                .data(item.headPortraits)
                .target(ivPortrait)
                .apply { error(PortraitUtils.getDefaultDoctorPortrait(item.gender)) }
                .build()
            loader.enqueue(request)
            // Both branches set an icon, so a recycled row never keeps the previous item's check
            // state.
            if (item.isCheck) {
                ivCheck.setImageResource(R.drawable.ic_rb_checked)
            } else {
                ivCheck.setImageResource(R.drawable.ic_rb_normal)
            }
        }
    }

    class VH(val binding: ImItemRecommendedDoctorBinding) : RecyclerView.ViewHolder(binding.root)
}
