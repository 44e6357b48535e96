/*
 * Checkbox that draws its button image as a left compound drawable sized from the drawableWidth
 * and drawableHeight attributes; every way of setting the image ends in the overridden
 * setButtonDrawable.
 */
package com.dy120.lib.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import com.dy120.lib.base.R

class XCheckBox : AppCompatCheckBox {
    private var mDrawableWidth = 16
    private var mDrawableHeight = 16

    /**
     * Only stores the size; the next setButtonDrawable call applies it.
     */
    fun setDrawableSize(drawableW: Int, drawableH: Int) {
        this.mDrawableWidth = drawableW
        this.mDrawableHeight = drawableH
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.XCheckBox)
        val drawable = array.getDrawable(R.styleable.XCheckBox_android_button)
        // getDimension returns pixels; the 16f fallback is raw pixels, and toInt truncates.
        mDrawableWidth =
            array.getDimension(R.styleable.XCheckBox_drawableWidth, 16f).toInt()
        mDrawableHeight =  array.getDimension(R.styleable.XCheckBox_drawableHeight, 16f).toInt()
        setButtonDrawable(drawable)
        array.recycle()
    }

    /**
     * Skips the superclass, so the image is a compound drawable drawn at exactly these bounds; a
     * null drawable leaves the current one unchanged.
     */
    override fun setButtonDrawable(buttonDrawable: Drawable?) {
        if (buttonDrawable != null) {
            buttonDrawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight)
            setCompoundDrawables(buttonDrawable, null, null, null)
        }
    }

    override fun setButtonDrawable(resId: Int) {
        setButtonDrawable(AppCompatResources.getDrawable(context, resId))
    }
}
