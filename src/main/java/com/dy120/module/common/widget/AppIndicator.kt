/*
 * Draws a row of rounded-rectangle page dots for the banner library's indicator, reading dot
 * count, colors, widths, spacing, height, corner radius and the current position from the
 * inherited config. onMeasure sizes the view to exactly the row that onDraw paints, so both must
 * keep the same width formula.
 */
package com.dy120.module.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator

class AppIndicator : BaseIndicator {

    /**
     * 构造函数，必需存在
     * @param context
     */
    constructor(context: Context) : super(context)

    /**
     * 构造函数，必需存在
     * @param context
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * With one page or none, nothing is drawn; otherwise dots are laid left to right from x = 0,
     * each at the top edge and config.height tall.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count: Int = config.indicatorSize
        if (count <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until count) {
            val width: Int
            if (i == config.currentPosition) {
                width = config.selectedWidth
                mPaint.color = config.selectedColor
            } else {
                width = config.normalWidth
                mPaint.color = config.normalColor
            }
            val top = 0f
            val right = left + width
            val bottom = top + config.height
            canvas.drawRoundRect(
                left, top, right, bottom,
                config.radius.toFloat(), config.radius.toFloat(), mPaint
            )
            left += width + config.indicatorSpace.toFloat()
            //移动到下一个点的left位置
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count: Int = config.indicatorSize
        if (count <= 1) {
            return
        }
        // Only one dot is wide: with 3 dots, normal 10, selected 20 and space 5 this gives 10*2 +
        // 5*2 + 20 = 50, which matches onDraw, whose last dot ends at 50 whichever dot is
        // selected.
        val width =
            config.normalWidth * (count - 1) + config.indicatorSpace * (count - 1) + config.selectedWidth
        val height: Int = config.height
        setMeasuredDimension(width, height)
    }
}
