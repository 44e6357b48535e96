package com.dy120.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that is centred while it fits on one line and starts at the left once it wraps.
 */
class AutoAlignTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val horizontal = if (lineCount > 1) Gravity.START else Gravity.CENTER_HORIZONTAL
        if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK != horizontal) {
            gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK) or horizontal
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
