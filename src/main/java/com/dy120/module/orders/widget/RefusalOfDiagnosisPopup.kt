/*
 * A bottom popup that shows refusal reasons in a two-column grid, keeps one reason checked, and
 * passes the checked reason's id and text to callback. mClickPosition records the checked row and
 * is used both to redraw check marks and by the confirm button. Choosing the option with id "11"
 * shows a free-text box. The typed text then replaces that option's tag name on confirm, and an
 * empty box blocks confirm with a toast.
 */
package com.dy120.module.orders.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.expand.showToast
import com.dy120.module.entity.receviceoder.RefuseTagsRes
import com.dy120.module.orders.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.dy120.module.common.R as CommonR

/**
 * 拒诊原因弹窗
 */
class RefusalOfDiagnosisPopup(
    context: Context,
    private val data: List<RefuseTagsRes>,
    private val callback: ICallback
) : BottomPopupView(context) {

    interface ICallback {
        fun confirm(tagId: String, reason: String)
    }

    /**
     * Index into adapter.items of the checked reason, or -1 while none is checked. Confirm does
     * nothing at -1.
     */
    private var mClickPosition: Int = -1

    override fun getImplLayoutId(): Int {
       return R.layout.order_popup_refusal_diagnosis
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 70% of XPopupUtils.getScreenHeight(context), e.g. 2000 gives 1400.
        return (XPopupUtils.getScreenHeight(context) * 0.7).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        val etReason: EditText = findViewById(R.id.etReason)
        val tvLimit: TextView = findViewById(R.id.tvLimit)
        val clReason: ConstraintLayout = findViewById(R.id.clReason)
        // Shows the typed length out of 100, so 37 characters give "37/100". A null Editable
        // counts as 0.
        etReason.doAfterTextChanged { tvLimit.text = "${it?.length ?: 0}/100" }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        val adapter = ItemAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        adapter.submitList(data)

        // Tapping the row that is already checked changes nothing, so the selection can't be
        // cleared by tapping again. Tapping another row checks it, unchecks the old row and
        // redraws both.
        adapter.setOnItemClickListener { mAdapter, _, position ->
            if (mClickPosition == -1) {
                (mAdapter.items[position]).checked = true
                mClickPosition = position
                adapter.notifyItemChanged(position)
            } else {
                if (mClickPosition != position) {
                    (mAdapter.items[position]).checked = true
                    (mAdapter.items[mClickPosition]).checked = false
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(mClickPosition)
                    mClickPosition = position
                }
            }

            // id 为 "11" 的选项需要手动填写原因
            if ("11" == (mAdapter.items[position]).id && (mAdapter.items[position]).checked) {
                // After the branches above, the tapped row is always checked. So the box shows
                // whenever option "11" is tapped and hides for any other option.
                clReason.visibility = View.VISIBLE
            } else {
                clReason.visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (mClickPosition == -1) {
                return@setOnClickListener
            }
            // The click handler keeps this row in step with the checked flag.
            val it = adapter.items[mClickPosition]
            var tagName = it.tagName
            if ("11" == it.id) {
                val text = etReason.text
                // Only emptiness is checked, so text made only of spaces passes.
                if (text == null || text.isEmpty()) {
                    showToast("请填写原因")
                    return@setOnClickListener
                }
            }

            if ("11" == it.id) {
                tagName = etReason.text.toString()
            }
            // id and tagName must be non-null, since !! throws on null. For example, option "11"
            // with "too far" typed reports ("11", "too far").
            callback.confirm(it.id!!, tagName!!)
            dismiss()
        }
    }

    /**
     * Draws each reason row. The check image follows item.checked, so any change to that flag
     * needs notifyItemChanged to show. A null item leaves the row unbound.
     */
    inner class ItemAdapter :
        BaseQuickAdapter<RefuseTagsRes, QuickViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.order_item_popup_refusal_diagnosis, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: RefuseTagsRes?
        ) {
            item?.apply {
                if (checked) {
                    holder.getView<ImageView>(R.id.ivChecked)
                        .setImageResource(CommonR.drawable.ic_cb_checked)
                } else {
                    holder.getView<ImageView>(R.id.ivChecked)
                        .setImageResource(CommonR.drawable.ic_cb_normal)
                }
                holder.setText(R.id.tvReason, tagName)
            }
        }
    }
}
