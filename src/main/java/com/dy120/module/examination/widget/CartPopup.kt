/*
 * Shows the shopping cart in a partial-shadow popup, listing each entry's name, specimen, price
 * and amount, with the height capped at 650dp. The popup only displays data. It observes the
 * supplied LiveData and passes each emitted list to CartAdapter. Clear-all, reduce and add taps go
 * to ICartCallback with the row position, so a change appears only once it comes back through the
 * LiveData. A down touch falls through to the views below when it lands inside one of the popup's
 * registered no-dismiss areas.
 */
package com.dy120.module.examination.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.examination.R
import com.dy120.module.examination.bean.ShoppingCartBean
import com.dy120.module.examination.databinding.ExamItemCartPopupBinding
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.concurrent.CopyOnWriteArrayList

class CartPopup(
    context: Context,
    private val data: LiveData<CopyOnWriteArrayList<ShoppingCartBean>>,
    private val callback: ICartCallback
) : PartShadowPopupView(context) {

    private val mAdapter by lazy { CartAdapter() }

    /**
     * Converted to pixels on first access and returned from getMaxHeight to cap the popup's
     * height.
     */
    private val mMaxHeight by lazy {
        SizeUtils.dp2px(650f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.exam_popup_cart
    }

    override fun getMaxHeight(): Int {
        return mMaxHeight
    }

    override fun onCreate() {
        super.onCreate()
        // Clearing is left to the callback, and the popup closes at once instead of waiting for an
        // empty list.
        findViewById<LinearLayout>(R.id.llDeleteAll).setOnClickListener {
            callback.clearAll()
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
        }

        // The popup is the lifecycle owner here, and each emission replaces the adapter's whole
        // list.
        data.observe(this) {
            mAdapter.submitList(it)
        }

        // Only the row position is passed on, so the callback must map it to its own cart entry.
        mAdapter.addOnItemChildClickListener(R.id.ivReduce) { adapter, view, position ->
            callback.reduce(position)
        }
        mAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, view, position ->
            callback.add(position)
        }
    }

    //如果需要事件穿透，需要重写touch事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN->{
                //1. 事件分发到了自定义的Part上,此时应该将弹窗的Touch设置为不拦截
                popupInfo.notDismissWhenTouchInArea?.let { list ->
                    if (list.size > 0) {
                        // Touch-through is turned on when the down point lies inside any listed
                        // rect and off otherwise, so each new gesture decides it again. A null or
                        // empty list leaves the previous setting in place.
                        popupInfo.isTouchThrough = list.any { XPopupUtils.isInRect(event.x, event.y, it) }
                    }
                }
            }
            // Move events are reported as handled here and never reach the superclass handler.
            MotionEvent.ACTION_MOVE->{
                //2. 监听到move事件，继续传递move事件，但是自己不拦截
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    class CartAdapter() : BaseQuickAdapter<ShoppingCartBean, CartAdapter.VH>() {
        override fun onBindViewHolder(holder: VH, position: Int, item: ShoppingCartBean?) {
            item?.let {
                holder.binding.tvName.text = it.arcimName

                // A null specimen sets empty text, so a recycled row does not keep an earlier
                // item's specimen.
                if (it.specimenName != null) {
                    holder.binding.tvSpecimen.text = "标本：${item.specimenName}"
                }else{
                    holder.binding.tvSpecimen.text = ""
                }
                // Builds a two-size price: a 12sp ¥ sign followed by the half-up rounded price in
                // bold 16sp.
                SpanUtils.with(holder.binding.tvPrice)
                    .append("¥")
                    .setFontSize(12,true)
                    .append(item.arcimPrice.roundHalfUp().toString())
                    .setFontSize(16,true)
                    .setBold()
                    .create()

                holder.binding.tvAmount.text = it.amount?.toString()

            }
            // Only the last row hides its divider.
            if(position == items.size - 1){
                holder.binding.vLine.visibility = View.GONE
            }else{
                holder.binding.vLine.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(ExamItemCartPopupBinding.inflate(LayoutInflater.from(context),parent,false))
        }

        class VH(val binding: ExamItemCartPopupBinding) : RecyclerView.ViewHolder(binding.root)

    }

    interface ICartCallback {
        fun clearAll()
        fun reduce(position: Int)
        fun add(position: Int)
    }
}
