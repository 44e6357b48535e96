/*
 * Binds QueryUpdatePresListRes rows to cards showing a type label, an audit-status badge, the Rp
 * content, the prescribing time and a check mark. The adapter holds a single selection in checked.
 * It only reads it while binding, so the caller sets it and then refreshes the rows that should
 * redraw.
 */
package com.dy120.module.diagnosis.page.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.diagnosis.R
import com.dy120.module.diagnosis.databinding.DiagnosisItemUpdatePresBinding
import com.dy120.module.entity.diagnosis.QueryUpdatePresListRes

class UpdatePresAdapter : BaseQuickAdapter<QueryUpdatePresListRes, UpdatePresAdapter.VH>() {

    class VH(val binding: DiagnosisItemUpdatePresBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from the inflated layout before any bind. Rows whose medicineType is not 0 can then
         * restore it after a recycled holder showed the fixed label.
         */
        val defaultTypeText: CharSequence = binding.tvType.text
    }

    /**
     * The selected row, or null when none is selected. It is matched with ==, so the match follows
     * the entity's equals.
     */
    var checked: QueryUpdatePresListRes? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: QueryUpdatePresListRes?) {
        item?.let {
            // Every label write is paired with a restore in the else branch, so a recycled view
            // never keeps another row's label.
            if (item.medicineType == 0) {
                holder.binding.tvType.text = "西药处方"
            } else {
                holder.binding.tvType.text = holder.defaultTypeText
            }

            holder.binding.tvAuditState.text = it.itemStatusDesc
            // Statuses 7 and 19 share one style. Every status not listed falls to the grey else
            // style.
            when (it.itemStatus) {
                7, 19 -> {
                    holder.binding.tvAuditState.setBackgroundResource(R.drawable.diagnosis_shape_shz)
                    holder.binding.tvAuditState.setTextColor(Color.parseColor("#FF8900"))
                }
                4 -> {
                    holder.binding.tvAuditState.setBackgroundResource(R.drawable.diagnosis_shape_djf)
                    holder.binding.tvAuditState.setTextColor(Color.parseColor("#F0374F"))
                }
                3 -> {
                    holder.binding.tvAuditState.setBackgroundResource(R.drawable.diagnosis_shape_baz)
                    holder.binding.tvAuditState.setTextColor(Color.parseColor("#0094DB"))
                }
                else -> {
                    holder.binding.tvAuditState.setBackgroundResource(R.drawable.diagnosis_shape_ytk)
                    holder.binding.tvAuditState.setTextColor(Color.parseColor("#9AA2A6"))
                }
            }
            // The content is prefixed with "Rp" and a full-width colon.
            holder.binding.tvContent.text = "Rp：${it.rpContent}"
            // prescribeDate is taken as epoch milliseconds. It is formatted as year, a space, then
            // month.day and 24-hour time.
            holder.binding.tvDate.text =
                TimeUtils.millis2String(it.prescribeDate, "yyyy MM.dd HH:mm")

            // Both branches set an image, so a recycled holder cannot keep a stale check mark.
            if (checked == item) {
                holder.binding.ivChecked.setImageResource(com.dy120.module.common.R.drawable.ic_cb_checked)
            } else {
                holder.binding.ivChecked.setImageResource(com.dy120.module.common.R.drawable.ic_cb_normal)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(
            DiagnosisItemUpdatePresBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }
}
