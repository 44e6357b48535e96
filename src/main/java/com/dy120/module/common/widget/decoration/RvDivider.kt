/*
 * getItemOffsets reserves a gap after each item and onDraw paints the drawable into that gap, so
 * both use the same size and orientation. Nothing is reserved or drawn until setDrawable is
 * called. Any orientation value other than VERTICAL is handled as HORIZONTAL.
 */
package com.dy120.module.common.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of the given thickness between the rows (VERTICAL) or columns (HORIZONTAL) of a
 * list; none after the last item.
 */
class RvDivider(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var size = 0

    fun setDrawable(drawable: Drawable, size: Int) {
        divider = drawable
        this.size = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, the child at position 4 gets no offset, so the list ends without a
        // trailing gap.
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        if (divider == null || last) return
        if (orientation == VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == itemCount - 1) continue
            if (orientation == VERTICAL) {
                // Fills the gap below the child across the parent's width, inside its left and
                // right padding.
                drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + size)
            } else {
                drawable.setBounds(child.right, parent.paddingTop, child.right + size, parent.height - parent.paddingBottom)
            }
            drawable.draw(c)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
