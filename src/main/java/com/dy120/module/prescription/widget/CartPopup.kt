/*
 * Lists the cart's medicines in a popup capped in height. It renders whatever the sticky
 * "medicineCart" event last carried, both in the adapter and in the title count. Edit, delete and
 * clear do not touch the list here. They call ICartPopupCallback, and the screen changes only when
 * the cart posts again. On each finger-down, the touch handler decides whether touches pass
 * through to the registered areas.
 */
package com.dy120.module.prescription.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresPopupCartItemBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * The medicines in the cart, above the cart bar. The list is the one MedicineCartVm last posted
 * on "medicineCart"; edit, delete and clear go back to the cart through [callback], with
 * positions in that list's order.
 */
class CartPopup(context: Context, private val callback: ICartPopupCallback) :
    PartShadowPopupView(context) {

    private val mAdapter by lazy { CartAdapter() }

    override fun getImplLayoutId(): Int = R.layout.pres_popup_cart

    /**
     * Caps the popup at 450 dp, converted to pixels; a longer list scrolls inside it.
     */
    override fun getMaxHeight(): Int = SizeUtils.dp2px(450f)

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        // Clearing only notifies the callback and closes; the list is not emptied here.
        findViewById<View>(R.id.llClearCart).setOnClickListener {
            callback.clear()
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.addOnItemChildClickListener(R.id.llEdit) { adapter, _, position ->
            callback.modify(adapter.items[position])
        }
        // Passes the row position, which matches the cart's own order because the submitted copy
        // keeps that order.
        mAdapter.addOnItemChildClickListener(R.id.ivDelete) { _, _, position ->
            callback.delete(position)
        }
        // Sticky: the cart was posted before the popup opened. A copy is submitted, since the
        // cart posts the same list instance after every change.
        LiveEventBus.get<List<Medicine>>("medicineCart").observeSticky(this) {
            mAdapter.submitList(it.toList())
            // For example, three medicines give the title 已选药品（3）.
            findViewById<TextView>(R.id.tvPopupTitle).text = "已选药品（${it.size}）"
        }
    }

    // Touches on the watched view (the submit button) go through to it.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // On every ACTION_DOWN the flag is recomputed. It becomes true if the point lies
                // in any registered rect, else false, so a later down elsewhere clears it. A null
                // or empty list leaves the flag as it was.
                popupInfo.notDismissWhenTouchInArea?.let { list ->
                    if (list.size > 0) {
                        popupInfo.isTouchThrough = list.any { XPopupUtils.isInRect(event.x, event.y, it) }
                    }
                }
            }
        }
        // The flag is updated before the event reaches super.onTouchEvent.
        return super.onTouchEvent(event)
    }

    /**
     * modify receives the Medicine object itself; delete receives its index in the last submitted
     * list.
     */
    interface ICartPopupCallback {
        fun modify(medicine: Medicine)
        fun delete(position: Int)
        fun clear()
    }

    class CartAdapter : BaseQuickAdapter<Medicine, CartAdapter.VH>() {
        override fun onBindViewHolder(holder: VH, position: Int, item: Medicine?) {
            // A null item skips the text fields; the divider below is still set.
            item?.let {
                holder.binding.tvMedicineName.text = it.drugName
                holder.binding.tvMedicineSpec.text = it.drugSpec
                holder.binding.tvUsage.text = it.usage
                // An amount of 2 shows as "x 2".
                holder.binding.tvAmount.text = "x ${it.amount}"
                holder.binding.tvPrice.text = "¥${it.totalPrice.roundHalfUp()}"
                if (it.docRemark.isNotNullOrEmpty()) {
                    holder.binding.tvRemark.visibility = View.VISIBLE
                    holder.binding.tvRemark.text = it.docRemark
                } else {
                    // Hidden explicitly so a recycled row does not keep an earlier item's remark.
                    holder.binding.tvRemark.visibility = View.GONE
                }
            }
            // Only the last row hides its divider; with three items, position 2 hides it.
            holder.binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
            VH(PresPopupCartItemBinding.inflate(LayoutInflater.from(context), parent, false))

        /**
         * Keeps the row's binding so onBindViewHolder can reach views without lookups.
         */
        class VH(val binding: PresPopupCartItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
