/*
 * Lets the user pick one refusal reason from a two-column grid of tags and passes it to ICallback.
 * mClickPosition is shared by the item click handler and the confirm button, so confirm does
 * nothing until a tag is clicked. Picking the tag with id "11" reveals a text field whose content
 * replaces the tag name as the reason.
 */
package com.dy120.module.schedule.widget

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
import com.dy120.module.schedule.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class RefusalOfDiagnosisPopup(
    context: Context,
    private val data: List<RefuseTagsRes>,
    private val callback: ICallback
) : BottomPopupView(context) {

    /**
     * -1 means nothing is picked yet; after the first click it only moves between clicked indexes
     * and never returns to -1.
     */
    private var mClickPosition = -1
    override fun getImplLayoutId(): Int {
        return R.layout.schedule_popup_refusal_diagnosis
    }

    /**
     * Caps the sheet at 70% of screen height; for example, a 1920 px screen gives 1344.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.7).toInt()
    }
    override fun onCreate() {
        super.onCreate()
        val etReason = findViewById<EditText>(R.id.etReason)
        val tvLimit = findViewById<TextView>(R.id.tvLimit)
        val clReason = findViewById<ConstraintLayout>(R.id.clReason)
        // Shows the typed length out of 100, for example "37/100", and reads 0 when the editable
        // is null.
        etReason.doAfterTextChanged { tvLimit.text = "${it?.length ?: 0}/100" }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val itemAdapter = ItemAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = itemAdapter

        itemAdapter.submitList(data)
        // Single choice: the new tag is checked, the previous one is unchecked, and both rows are
        // redrawn, while clicking the current tag again changes nothing.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            if (mClickPosition == -1){
                adapter.items[position].checked = true
                mClickPosition = position
                itemAdapter.notifyItemChanged(position)
            } else {
                if (mClickPosition != position){
                    adapter.items[position].checked = true
                    adapter.items[mClickPosition].checked = false
                    itemAdapter.notifyItemChanged(position)
                    itemAdapter.notifyItemChanged(mClickPosition)
                    mClickPosition = position
                }
            }
            // The reason box is visible only while the tag with id "11" is the selected one.
            if ("11" == adapter.items[position].id && adapter.items[position].checked){
                clReason.visibility = View.VISIBLE
            } else {
                clReason.visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (mClickPosition == -1) return@setOnClickListener
            val item = itemAdapter.items[mClickPosition]
            var refuseReason = item.tagName
            if ("11" == item.id){
                // For that tag, an empty field shows a toast and keeps the popup open; otherwise
                // the typed text is sent instead of tagName.
                if (etReason.text.isNullOrEmpty()){
                    showToast("请填写原因")
                    return@setOnClickListener
                }
                refuseReason = etReason.text.toString()
            }
            // A null id, or a null tagName on the other tags, makes this throw before dismiss.
            callback.confirm(item.id!!, refuseReason!!)
            dismiss()
        }
    }

    interface ICallback{
        fun confirm(tagId: String, reason: String)
    }

    inner class ItemAdapter : BaseQuickAdapter<RefuseTagsRes, QuickViewHolder>() {
        /**
         * The icon follows the checked flag, which the click handler sets before
         * notifyItemChanged.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RefuseTagsRes?) {
            item?.apply {
                if (checked){
                    holder.getView<ImageView>(R.id.ivChecked).setImageResource(com.dy120.module.common.R.drawable.ic_cb_checked)
                } else {
                    holder.getView<ImageView>(R.id.ivChecked).setImageResource(com.dy120.module.common.R.drawable.ic_cb_normal)
                }
                holder.setText(R.id.tvReason, tagName)
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.schedule_item_popup_refusal_diagnosis, parent)
        }
    }
}
