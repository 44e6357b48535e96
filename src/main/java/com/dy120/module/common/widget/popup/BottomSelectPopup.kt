/*
 * Shows a bottom sheet that lists the given strings and reports the tapped row, highlighting one
 * selected row. onCreate binds the views, hides the title and divider when no title is given,
 * seeds the selection from the constructor's position, then attaches a divider decoration and the
 * adapter. A tap moves the selection, refreshes the affected rows, passes the index and its string
 * to the listener, and dismisses the popup. The inner Adapter reads the popup's mSelectedPosition
 * on every bind, so the selected row is coloured colorPrimary and every other row colorBlack.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.R
import com.dy120.module.common.widget.decoration.RvDivider
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomSelectPopup(
    context: Context,
    private val title: String?,
    private val items: List<String>,
    private val position: Int? = null,
    private val selectListener: OnSelectListener?,
) : BottomPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var divider: View
    private lateinit var tvCancel: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * Index of the highlighted row, or null for none. It is written in onCreate and in the click
     * handler, and read by Adapter.onBindViewHolder.
     */
    private var mSelectedPosition : Int? = null

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_select

    override fun getMaxHeight(): Int {
        // Caps the popup at 65% of the value from XPopupUtils.getScreenHeight(context), truncated to an Int; for
        // example, 2000 gives 1300.
        return (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(context) * 0.65).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        tvTitle = findViewById(R.id.tv_title)
        divider = findViewById(R.id.divider)
        tvCancel = findViewById(R.id.tv_cancel)
        recyclerView = findViewById(R.id.recyclerView)
        tvCancel.setOnClickListener {
            dismiss()
        }

        // Set before the adapter is attached, so the first bind already colours the initial row.
        // An index that matches no row leaves every row black.
        mSelectedPosition = position
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            tvTitle.text = title
        }

        // Rows are separated by a divider drawn in colorBackground, with a thickness of 1dp
        // converted to pixels by SizeUtils.dp2px.
        recyclerView.addItemDecoration(RvDivider(context, RvDivider.VERTICAL).also {
            val drawable =
                ColorDrawable(ContextCompat.getColor(context, R.color.colorBackground))
            it.setDrawable(drawable, SizeUtils.dp2px(1f))
        })

        val adapter = Adapter()
        recyclerView.adapter = adapter
        adapter.submitList(items)
        // This lambda's position is the tapped row index and shadows the constructor property of
        // the same name.
        adapter.setOnItemClickListener { _, _, position ->
            // Refresh both the previously selected row and the newly selected one
            if (mSelectedPosition == null) {
                mSelectedPosition = position
                adapter.notifyItemChanged(position)
            } else if (mSelectedPosition != position) {
                // The !! holds because the null case is handled by the first branch.
                adapter.notifyItemChanged(mSelectedPosition!!)
                mSelectedPosition = position
                adapter.notifyItemChanged(position)
            }
            // The index comes from the same list that was submitted to the adapter, so it selects
            // the tapped string.
            selectListener?.onSelect(position, items[position])
            dismiss()
        }
    }

    /**
     * Declared inner so that binding can read the popup's mSelectedPosition.
     */
    inner class Adapter : BaseQuickAdapter<String, QuickViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.popup_bottom_select_item, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            val textView = holder.getView<TextView>(R.id.tv_text)
            // For example, with mSelectedPosition = 2, row 2 gets colorPrimary and rows 0, 1 and 3
            // get colorBlack.
            if (mSelectedPosition == null || position != mSelectedPosition) {
                textView.setTextColor(ColorUtils.getColor(R.color.colorBlack))
            } else {
                textView.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
            }
            textView.text = item
        }
    }
}
