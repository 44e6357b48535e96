/*
 * Extends a vertical LinearLayoutManager so its RecyclerView works as a wheel picker. It sizes the
 * list to exactly mItemCount rows of the first item's height. It pads the top and bottom so any
 * row can sit in the selection band, and draws two lines around that band. A LinearSnapHelper,
 * attached when the view reaches the window, settles scrolling on one row. When scrolling goes
 * idle, the listener receives that snapped view and its adapter position.
 */
package com.dy120.module.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

class PickerLayoutManager(
    context: Context?,
    recyclerView: RecyclerView?,
    private var mItemCount: Int
) : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Must be the same RecyclerView this manager is set on; init and onMeasure dereference it with
     * !!.
     */
    private var mRecyclerView: RecyclerView? = recyclerView
    private var mLinearSnapHelper: LinearSnapHelper? = LinearSnapHelper()
    /**
     * Filled by onMeasure from item 0 and 0 before that, so the two band lines coincide until the
     * first custom measure.
     */
    private var mItemViewWidth = 0
    private var mItemViewHeight = 0

    private var mOnSelectedViewListener: OnSelectedViewListener? = null

    init {
        var mDecoratedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDecoratedPaint.color = Color.parseColor("#DEEAED")
        mDecoratedPaint.strokeWidth = ConvertUtils.dp2px(0.5f).toFloat()
        // Draws the top and bottom lines of the selection band
        mRecyclerView!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Top band line, drawn at the top padding edge, which is where the middle row
                // starts.
                c.drawLine(
                    0f,
                    mRecyclerView!!.paddingTop.toFloat(),
                    mRecyclerView!!.width.toFloat(),
                    mRecyclerView!!.paddingTop.toFloat(),
                    mDecoratedPaint
                )
                // Bottom band line, one item height below the top line.
                c.drawLine(
                    0f,
                    (mRecyclerView!!.paddingTop + mItemViewHeight).toFloat(),
                    mRecyclerView!!.width.toFloat(),
                    (mRecyclerView!!.paddingTop + mItemViewHeight).toFloat(),
                    mDecoratedPaint
                )
            }
        })
    }

    /**
     * Default auto-measuring is used only when mItemCount is 0; otherwise onMeasure below sets the
     * size itself.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return mItemCount == 0
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // The snap helper settles on the child nearest the RecyclerView's centre, which the
        // padding lines up with the band.
        mLinearSnapHelper!!.attachToRecyclerView(view)
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // Falls back to normal measuring during pre-layout, when the adapter is empty, or when
        // mItemCount is 0.
        if (state.isPreLayout || state.itemCount == 0 || mItemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        // Only position 0 is measured, so every row is assumed to share its size.
        val itemView = recycler.getViewForPosition(0)
        val lp: ViewGroup.MarginLayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        val itemWidthSpec = getChildMeasureSpec(
            View.MeasureSpec.getSize(widthSpec),
            View.MeasureSpec.getMode(widthSpec),
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin,
            lp.width,
            canScrollHorizontally()
        )
        val itemHeightSpec = getChildMeasureSpec(
            View.MeasureSpec.getSize(heightSpec),
            View.MeasureSpec.getMode(heightSpec),
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin,
            lp.height,
            canScrollVertically()
        )
        itemView.measure(itemWidthSpec, itemHeightSpec)
        mItemViewWidth = getDecoratedMeasuredWidth(itemView)
        mItemViewHeight = getDecoratedMeasuredHeight(itemView)

        // Pads top and bottom so the first and last items can reach the middle row
        val paddingTB = (mItemCount - 1) / 2 * mItemViewHeight
        // Lets rows draw inside the padding, so the neighbours above and below the band stay
        // visible.
        mRecyclerView!!.clipToPadding = false
        mRecyclerView!!.setPadding(0, paddingTB, 0, paddingTB)

        // The width follows the item's decorated width, and the height is exactly mItemCount rows.
        setMeasuredDimension(mItemViewWidth, mItemViewHeight * mItemCount)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Reports only once scrolling has stopped and a listener is set, so intermediate positions
        // during a fling are never delivered.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnSelectedViewListener != null) {
            val selectedView: View = mLinearSnapHelper!!.findSnapView(this)!!
            // This is the adapter position of the snapped child, not its index among the visible
            // children.
            val selectedPosition = getPosition(selectedView)
            mOnSelectedViewListener!!.onSelectedView(selectedView, selectedPosition)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * Passing null stops the idle-selection callbacks.
     */
    fun setOnSelectedViewListener(listener: OnSelectedViewListener?) {
        mOnSelectedViewListener = listener
    }

    interface OnSelectedViewListener {
        fun onSelectedView(view: View?, position: Int)
    }
}
