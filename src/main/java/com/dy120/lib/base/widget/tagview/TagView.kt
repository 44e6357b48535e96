/*
 * Shows a list of TagItem labels as TextViews in a wrapping row of a FlexboxLayout, styled from
 * XML attributes over dp defaults. setTags rebuilds every child, and each TextView's position is
 * both its index in mTags and its child index. Clicks first notify the listener, then update
 * mCheckedPosition and the colors: single mode replaces the one checked position, multi mode
 * toggles it. getCheckedTag and getCheckedTags map those positions back to items.
 */
package com.dy120.lib.base.widget.tagview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.dy120.lib.base.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class TagView : FlexboxLayout {
    // tag view之间的外边距
    private var tagMargin = 0
    private var tagMarginLeft = 0
    private var tagMarginRight = 0
    private var tagMarginTop = 0
    private var tagMarginBottom = 0

    // tag的文字padding
    private var textPaddingLeft = 0
    private var textPaddingRight = 0
    private var textPaddingTop = 0
    private var textPaddingBottom = 0
    /**
     * Pixels, since it is applied with COMPLEX_UNIT_PX.
     */
    private var textSize = 16f
    private var textColor = Color.parseColor("#03161F")
    /**
     * Both flags are tested independently on each click; with neither set, clicks only reach the
     * listener.
     */
    private var enableChecked = false
    private var enableMultiChecked = false
    private var textCheckedColor = Color.parseColor("#0094DB")

    // tag未选中背景色
    private var tagBackground = R.drawable.bg_tagview_normal

    // tag选中后背景色
    private var tagCheckedBackground = R.drawable.bg_tagview_checked
    /**
     * Kept so the getters and recover can map positions back to items.
     */
    private var mTags: List<TagItem>? = null
    private var mClickListener : ITagClickListener? = null
    /**
     * Positions in click order; single mode reads only the first entry.
     */
    private val mCheckedPosition =  ArrayList<Int>()

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        flexWrap = FlexWrap.WRAP
        // Margins default to 16dp right and bottom, text padding to 28dp horizontal and 10dp
        // vertical.
        val defaultPadding = SizeUtils.dp2px(10f)
        val defaultMargin = SizeUtils.dp2px(16f)
        val dafaultTextPadding = SizeUtils.dp2px(28f)
        tagMarginRight = defaultMargin
        tagMarginBottom = defaultMargin
        textPaddingLeft = dafaultTextPadding
        textPaddingRight = dafaultTextPadding
        textPaddingTop = defaultPadding
        textPaddingBottom = defaultPadding
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TagView)
            // indexCount and getIndex visit only attributes present in XML, so each field keeps
            // its default unless set; for example tagMarginRight="8dp" replaces only the 16dp
            // right margin.
            val len = array.indexCount
            for (i in 0 until len) {
                when (val index = array.getIndex(i)) {
                    R.styleable.TagView_tagMargin -> tagMargin = array.getDimension(index, tagMargin.toFloat()).toInt()
                    R.styleable.TagView_tagMarginLeft -> tagMarginLeft = array.getDimension(index, tagMarginLeft.toFloat()).toInt()
                    R.styleable.TagView_tagMarginRight -> tagMarginRight = array.getDimension(index, tagMarginRight.toFloat()).toInt()
                    R.styleable.TagView_tagMarginTop -> tagMarginTop = array.getDimension(index, tagMarginTop.toFloat()).toInt()
                    R.styleable.TagView_tagMarginBottom -> tagMarginBottom = array.getDimension(index, tagMarginBottom.toFloat()).toInt()
                    R.styleable.TagView_textPaddingLeft -> textPaddingLeft = array.getDimension(index, textPaddingLeft.toFloat()).toInt()
                    R.styleable.TagView_textPaddingRight ->  textPaddingRight = array.getDimension(index, textPaddingRight.toFloat()).toInt()
                    R.styleable.TagView_textPaddingTop -> textPaddingTop = array.getDimension(index, textPaddingTop.toFloat()).toInt()
                    R.styleable.TagView_textPaddingBottom ->  textPaddingBottom = array.getDimension(index, textPaddingBottom.toFloat()).toInt()
                    R.styleable.TagView_textSize -> {
                        // getDimensionPixelSize rounds the dimension to whole pixels.
                        textSize = array.getDimensionPixelSize(
                            index,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)
                                .toInt()
                        ).toFloat()
                    }
                    R.styleable.TagView_textColor -> { textColor = array.getColor(index, textColor)}
                    R.styleable.TagView_textCheckedColor -> textCheckedColor = array.getColor(index, textCheckedColor)
                    R.styleable.TagView_tagBackground ->  tagBackground = array.getResourceId(index, tagBackground)
                    R.styleable.TagView_tagCheckedBackground ->  tagCheckedBackground = array.getResourceId(index, tagCheckedBackground)
                    R.styleable.TagView_enableChecked ->  enableChecked = array.getBoolean(index, false)
                    R.styleable.TagView_enableMultiChecked ->  enableMultiChecked = array.getBoolean(index, false)
                }
            }
            array.recycle()
        }
    }

    fun setTagClickListener(listener : ITagClickListener) {
        this.mClickListener = listener
    }

    /**
     * Background and text color always change together, so a view shows either the checked pair or
     * the normal pair.
     */
    private fun changeCheckedView(textView: TextView, checked: Boolean) {
        if (checked) {
            textView.setBackgroundResource(tagCheckedBackground)
            textView.setTextColor(textCheckedColor)
        } else {
            textView.setBackgroundResource(tagBackground)
            textView.setTextColor(textColor)
        }
    }

    /**
     * Position works as a child index in the click handler because setTags adds children in list
     * order after removeAllViews.
     */
    private fun createTextView(tag: TagItem, position: Int): TextView {
        val tv = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tv.text = tag.name
        if (tag.checked) {
            changeCheckedView(tv, true)
            // setTags clears this list before creating the views, so only the current tags'
            // positions are kept.
            mCheckedPosition.add(position)
        } else {
            changeCheckedView(tv, false)
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tv.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight,textPaddingBottom)
        layoutParams.setMargins(tagMarginLeft, tagMarginTop, tagMarginRight, tagMarginBottom)
        tv.layoutParams = layoutParams
        // The listener runs before the checked state changes, so calling getCheckedTag inside it
        // still returns the previous choice.
        tv.setOnClickListener { v : View ->
            mClickListener?.click(tag)
            if (enableChecked) {
                val clickView = v as TextView
                // Single mode: with [2] checked, clicking tag 5 resets child 2, checks child 5 and
                // leaves [5]; clicking the checked tag again changes nothing, so it cannot be
                // unchecked.
                if (mCheckedPosition.isEmpty()) {
                    changeCheckedView(clickView, true)
                    mCheckedPosition.add(position)
                } else {
                    if (mCheckedPosition[0] != position) {
                        // Every child added by setTags is a TextView from createTextView.
                        val lastCheckedView = getChildAt(mCheckedPosition[0]) as TextView
                        changeCheckedView(lastCheckedView, false)
                        changeCheckedView(clickView, true)
                        mCheckedPosition.clear()
                        mCheckedPosition.add(position)
                    }
                }
            }
            if (enableMultiChecked) {
                val clickView = v as TextView
                // Multi mode toggles: with [4, 1], clicking 1 gives [4] and clicking 3 gives [4,
                // 3].
                if (mCheckedPosition.isEmpty() || !mCheckedPosition.contains(position)) {
                    changeCheckedView(clickView, true)
                    mCheckedPosition.add(position)
                } else {
                    // On a MutableList<Int>, remove takes the value, not an index, so position
                    // itself is dropped.
                    mCheckedPosition.remove(position)
                    changeCheckedView(clickView, false)
                }
            }
        }
        return tv
    }

    fun setTags(tags : List<TagItem>?) {
        // A null list is ignored, so the current tags and checked state stay; an empty one clears them.
        if (tags == null) return
        // Clearing children and positions first lets child indexes and positions restart at zero
        // together.
        removeAllViews()
        mCheckedPosition.clear()
        this.mTags = tags
        tags.forEachIndexed { index, tagItem ->
            val tv = createTextView(tagItem, index)
            addView(tv)
        }
        invalidate()
    }

    /**
     * Returns null outside single mode, even when tags are checked.
     */
    fun getCheckedTag(): TagItem? {
        if (mCheckedPosition.isEmpty()) return null
        return if (enableChecked) mTags?.get(mCheckedPosition[0]) else null
    }

    /**
     * Returns null, not an empty list, when nothing is checked or multi mode is off; items come in
     * click order.
     */
    fun getCheckedTags(): List<TagItem>? {
        if (mCheckedPosition.isEmpty()) return null
        if (mTags == null) return null
        return if (enableMultiChecked) {
            val checkedTags = ArrayList<TagItem>()
            mCheckedPosition.forEach {
                checkedTags.add(mTags!![it])
            }
            checkedTags
        } else {
            null
        }
    }

    /**
     * Clicks never write TagItem.checked, so rebuilding from mTags restores the checked flags the
     * items arrived with; with mTags null only the positions are cleared.
     */
    fun recover() {
        mCheckedPosition.clear()
        setTags(mTags)
    }
}
