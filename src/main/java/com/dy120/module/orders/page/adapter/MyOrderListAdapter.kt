/*
 * Shows order records as list rows, inflating one item layout per holder and filling its text
 * fields from each OrderBean when a row is bound. onCreateViewHolder builds the holder around the
 * inflated binding. onBindViewHolder then writes the service type name, patient, order sequence,
 * price, organ, time and status. It colours the status by its numeric code, and the adapter keeps
 * no state between binds.
 */
package com.dy120.module.orders.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.entity.getServTypeName
import com.dy120.module.entity.receviceoder.OrderBean
import com.dy120.module.orders.databinding.OrderItemMyListBinding

class MyOrderListAdapter : BaseQuickAdapter<OrderBean, MyOrderListAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: OrderBean?) {
        // A null item returns without touching the row, so a recycled row keeps whatever it showed
        // before.
        item?.let {
            holder.binding.run {

                tvType.text = getServTypeName(it.servType)
                tvPatientName.text = it.patientName
                tvNum.text = it.orderSeq
                // The amount is appended to the currency sign as a string, so a payAmount of 12.5
                // shows as "¥12.5".
                tvPrice.text = "¥" + it.payAmount
                tvOrganName.text = it.organName

                // keep only "yyyy-MM-dd HH:mm:ss"; set on every bind so a recycled row loses the old time
                tvTime.text = it.payTime?.take(19)

                // Codes 1, 7 and 8 are yellow, 2 and 9 are green, and any other code is gray. The
                // colour is set on every bind, so a recycled row never keeps an earlier row's
                // colour.
                tvStatusName.setTextColor(
                    when (it.voStatus) {
                        7, 8,1 -> ColorUtils.getColor(R.color.colorYellow)
                        2,9 -> ColorUtils.getColor(R.color.colorGreen)
                        else -> ColorUtils.getColor(R.color.textGray)
                    }
                )
                tvStatusName.text = it.voDesc

            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {

        val binding = OrderItemMyListBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }


    /**
     * Keeps the binding so binds reach the row's views directly.
     */
    class VH(val binding: OrderItemMyListBinding) : RecyclerView.ViewHolder(binding.root)

}
