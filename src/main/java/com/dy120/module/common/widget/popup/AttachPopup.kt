/*
 * Shows a popup attached to another view that lists text options, each optionally with an icon,
 * and reports the option the user taps. The constructor stores the items, icons and listener.
 * onCreate finds the list, hands the icons and items to the inner adapter and sets a click
 * handler. That handler calls onSelect with the position and its text, then dismisses the popup.
 */
package com.dy120.module.common.widget.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.R
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class AttachPopup : AttachPopupView {

    private lateinit var recyclerView: RecyclerView
    private val items: List<String>
    /**
     * Optional icons, matched to items by position; when present, there must be an entry for every
     * item index, because binding reads icon[position].
     */
    private val icons: List<Int>?
    private var selectListener: OnSelectListener? = null

    constructor(
        context: Context,
        items: List<String>,
        icons: List<Int>?,
        selectListener: OnSelectListener?
    ) : super(context) {
        this.items = items
        this.icons = icons
        this.selectListener = selectListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_attach
    }

    override fun onCreate() {
        super.onCreate()

        recyclerView = findViewById(R.id.recyclerView)

        recyclerView.adapter = (Adapter()).also { adapter ->
            icons?.run {
                adapter.icon = this
            }
            adapter.submitList(this.items)
            // The listener is optional, and the popup dismisses on every item tap whether or not
            // one was given.
            adapter.setOnItemClickListener { _, _, position ->
                selectListener?.run {
                    this.onSelect(position, items[position])
                }
                dismiss()
            }
        }

    }

    inner class Adapter : BaseQuickAdapter<String, QuickViewHolder>() {

        /**
         * Set in onCreate before submitList. When it is null, the icon view keeps whatever
         * visibility the layout gives it.
         */
        var icon: List<Int>? = null

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {

            holder.getView<ImageView>(R.id.ivIcon).also {
                icon?.run {
                    it.visibility = VISIBLE
                    val model = this[position]
                    it.run {
                        // Each Int is passed to Coil as the request's data, so it is loaded like
                        // any other image model.
                        Coil.imageLoader(context).enqueue(
                            ImageRequest.Builder(context)
                                .data(model)
                                .target(this)
                                .build()
                        )
                    }
                }
            }

            holder.setText(R.id.textView, item)

            // Only the last row hides its divider. The else branch sets it visible again because
            // row views are reused for other positions.
            if (position == itemCount - 1) {
                holder.getView<View>(R.id.divider).visibility = GONE
            } else {
                holder.getView<View>(R.id.divider).visibility = VISIBLE
            }

        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.popup_attach_item, parent)
        }

    }

}
