/*
 * Sets a three-column GridLayoutManager when the view is built, so any adapter set on it lays out
 * its items in that grid.
 */
package com.dy120.module.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of images, three to a row.
 */
class ImageGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = GridLayoutManager(context, 3)
    }
}
