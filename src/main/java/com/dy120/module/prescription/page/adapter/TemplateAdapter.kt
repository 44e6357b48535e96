/*
 * Binds a list of medicine templates to rows. Each row shows the template name, a highlighted drug
 * count and a nested list of the template's drugs. Each bind builds a fresh TemplateChildAdapter
 * for the row's drugs and forwards taps on a drug's add button to childClickListener, skipping
 * drugs that are unshelved. Tapping the expand icon or the count text flips the template's
 * isExpand flag and rebinds that row, which then shows or hides its drug section.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R.color
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.MedicineTemplateRes
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresItemTemplateBinding

class TemplateAdapter : BaseQuickAdapter<MedicineTemplateRes, TemplateAdapter.TemplateVH>() {

    /**
     * Receives add taps from the nested drug lists; while it is null, those taps do nothing.
     */
    var childClickListener: IChildClickListener? = null

    override fun onBindViewHolder(
        holder: TemplateVH,
        position: Int,
        item: MedicineTemplateRes?
    ) {
        item?.let {
            holder.binding.tvTemplateName.text = it.templateName

            // Only the number takes the primary color, because setForegroundColor styles just the
            // span appended before it; for a templateNum of 3 the text reads 共3种药品.
            SpanUtils.with(holder.binding.tvTemplateChildCount)
                .append("共")
                .append(it.templateNum.toString())
                .setForegroundColor(ColorUtils.getColor(color.colorPrimary))
                .append("种药品")
                .create()


            val childAdapter = TemplateChildAdapter().also { holder.binding.rvChild.adapter = it }

            childAdapter.submitList(it.drugs)

            childAdapter.addOnItemChildClickListener(
                R.id.ivAdd,
                object : BaseQuickAdapter.OnItemChildClickListener<Medicine> {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Medicine, *>,
                        view: View,
                        position: Int,
                    ) {
                        // The click position indexes the same drugs list that was submitted to the
                        // child adapter, so it picks out the tapped medicine.
                        val medicine = it.drugs!![position]
                        if (!medicine.isUnShelve()) childClickListener?.add(view, medicine)
                    }
                },
            )
        }

        // Both branches set the visibility because a recycled holder otherwise keeps the expanded
        // or collapsed state of its previous item.
        if (item?.isExpand == true) holder.binding.llChild.visibility = View.VISIBLE
        else holder.binding.llChild.visibility = View.GONE

        holder.binding.ivExpand.setOnClickListener {
            items[position].isExpand = !items[position].isExpand
            notifyItemChanged(position)
        }

        holder.binding.tvTemplateChildCount.setOnClickListener {
            items[position].isExpand = !items[position].isExpand
            notifyItemChanged(position)
        }

        if (position == itemCount - 1) holder.binding.divider.visibility = View.GONE
        else holder.binding.divider.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TemplateVH {
        val binding = PresItemTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        return TemplateVH(binding)
    }

    class TemplateVH(val binding: PresItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    interface IChildClickListener {
        fun add(view: View, medicine: Medicine)
    }

}
