/*
 * Shows prescription history records, each with doctor and department, a drug count, a date and a
 * collapsible nested list of its drugs. Each bind creates a new TemplateChildAdapter for the
 * record's drugs and forwards taps on a child's ivAdd to childClickListener. Tapping ivExpand or
 * the count flips the record's isExpand and rebinds that row, and the bind then shows or hides
 * rvChild from that flag.
 */
package com.dy120.module.prescription.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R as CommonR
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.MedicineHistoryRes
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresItemHistoryBinding

class HistoryAdapter : BaseQuickAdapter<MedicineHistoryRes, HistoryAdapter.HistoryVH>() {

    /**
     * Set by the host to receive add taps; while it is null, taps on ivAdd do nothing.
     */
    var childClickListener: IChildClickListener? = null

    override fun onBindViewHolder(holder: HistoryVH, position: Int, item: MedicineHistoryRes?) {
        item?.run {
            holder.binding.tvName.text = "$presDoctorName $presDeptName"
            holder.binding.tvTemplateChildCount.let {
                // The count is drugs?.size in the primary colour between fixed text, e.g. three
                // drugs give 共3种药品 with the 3 coloured.
                SpanUtils.with(it).append("共")
                    .append("${drugs?.size}").setForegroundColor(ColorUtils.getColor(CommonR.color.colorPrimary))
                    .append("种药品")
                    .create()
            }

            val childAdapter = TemplateChildAdapter()
            holder.binding.rvChild.adapter = childAdapter
            childAdapter.submitList(drugs)
            // childPosition indexes the same drugs list that was passed to submitList. A medicine
            // for which isUnShelve() is true is not passed to the listener.
            childAdapter.addOnItemChildClickListener(R.id.ivAdd) { _, view, childPosition ->
                val medicine = drugs!![childPosition]
                if (!medicine.isUnShelve()) {
                    childClickListener?.add(view, medicine)
                }
            }

            // The date is set when presDate is present, using the given year-month-day
            // pattern, and cleared otherwise.
            holder.binding.tvDate.text = presDate?.let {
                TimeUtils.millis2String(it, "yyyy年MM月dd日")
            } ?: ""
        }

        // The lambda uses the position captured at bind time. notifyItemChanged makes the adapter
        // bind this row again, which reapplies rvChild's visibility below.
        holder.binding.ivExpand.setOnClickListener {
            items[position].isExpand = !items[position].isExpand
            notifyItemChanged(position)
        }

        holder.binding.tvTemplateChildCount.setOnClickListener {
            items[position].isExpand = !items[position].isExpand
            notifyItemChanged(position)
        }


        if (position == itemCount - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        if (item?.isExpand == true) {
            holder.binding.rvChild.visibility = View.VISIBLE
        } else {
            holder.binding.rvChild.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HistoryVH {
        val binding = PresItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return HistoryVH(binding)
    }

    class HistoryVH(val binding: PresItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback for the add tap on a child row; it receives the tapped view and that row's
     * Medicine.
     */
    interface IChildClickListener {
        fun add(view: View, medicine: Medicine)
    }
}
