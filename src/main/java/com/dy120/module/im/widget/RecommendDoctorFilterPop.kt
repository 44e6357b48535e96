/*
 * Shows a partial-shadow popup that lists filter options as a single-choice list. onCreate
 * attaches the adapter, loads the list given to the constructor and handles taps. A tap marks the
 * tapped option checked and the previous one unchecked, redraws both rows, hands the option to the
 * listener set through setClickListener and closes the popup. The checked flag is stored on the
 * FilterBean objects themselves, so the caller's beans keep the change.
 */
package com.dy120.module.im.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.im.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.dy120.module.common.R as CommonR

class RecommendDoctorFilterPop(context: Context, val data: MutableList<FilterBean>) :
    PartShadowPopupView(context) {

    override fun getMaxHeight(): Int {
        // Caps the popup's height at 800 through the library's maximum-height hook.
        return 800
    }

    override fun getImplLayoutId(): Int {
        return R.layout.im_popup_recommend_filter
    }

    /**
     * Index of the row this popup last checked; -1 means none yet, so there is nothing to uncheck.
     */
    private var defaultCheckPos = -1

    override fun onCreate() {
        super.onCreate()
        val rc = findViewById<RecyclerView>(R.id.recyclerView)
        rc.adapter = adapter
        adapter.submitList(data)
        adapter.setOnItemClickListener { _, view, position ->
            if (position != defaultCheckPos) {
                adapter.items[position].isCheck = true
                if (defaultCheckPos != -1) {
                    adapter.items[defaultCheckPos].isCheck = false
                    adapter.notifyItemChanged(defaultCheckPos)
                }
                defaultCheckPos = position
            }
            // Runs for every tap, so the listener fires and the popup closes even when the already
            // checked row is tapped again.
            adapter.notifyItemChanged(position)
            clickListener?.click(adapter.items[position])
            dismiss()
        }


    }

    private val adapter by lazy {
        Adapter()
    }

    /**
     * Optional; when it is null, a tap still updates the checked rows and closes the popup.
     */
    private var clickListener: IClickListener? = null

    inner class Adapter : BaseQuickAdapter<FilterBean, QuickViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {

            return QuickViewHolder(R.layout.im_item_recommend_filter_popup, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FilterBean?) {
            holder.setText(R.id.tvName, item?.name)
            // The checked row is drawn in the primary colour and all other rows in gray.
            if (item!!.isCheck) {
                holder.getView<TextView>(R.id.tvName).setTextColor(ColorUtils.getColor(CommonR.color.colorPrimary))
            } else {
                holder.getView<TextView>(R.id.tvName).setTextColor(ColorUtils.getColor(CommonR.color.textGray))
            }
        }
    }

    fun setClickListener(listener: IClickListener?) {
        this.clickListener = listener
    }

    fun getClickListener() = this.clickListener

    /**
     * Receives the tapped option after its checked flag has been updated.
     */
    interface IClickListener {
        fun click(bean: FilterBean)
    }
}
