/*
 * A bold, centered 16sp button whose background and text color switch between an enabled pair and
 * a disabled pair read from ButtonView attributes. The enableClick flag, set from XML or by
 * setEnableClick, drives both the look and the touch handling: when it is off, touches are ignored
 * unless enableDisableClick is set, and when it is on, clicks fire on press. Click listeners are
 * wrapped with a debounce.
 */
package com.dy120.module.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatButton

import com.blankj.utilcode.util.ClickUtils
import com.dy120.module.common.R

class ButtonView : AppCompatButton {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        initView(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Removes the default press animator so the button does not change elevation when pressed.
        this.stateListAnimator = null
        setTextSize(16f)
        // Without attributes, as when built in code, the defaults stay and enableClick is false,
        // so the button starts in the disabled look until setEnableClick(true) is called.
        if (attrs != null) {
            //获取配置属性值
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonView)
            //允许点击背景
            normalBackground = typedArray.getResourceId(
                R.styleable.ButtonView_normalBackground,
                R.drawable.common_btn_r24_enable
            )
            disableBackground =
                typedArray.getResourceId(
                    R.styleable.ButtonView_disableBackground, R.drawable.common_shape_r26_disable
                )

            normalTextColor =
                typedArray.getResourceId(
                    R.styleable.ButtonView_normalTextColor,
                    R.color.colorWhite
                )

            disableTextColor =
                typedArray.getResourceId(
                    R.styleable.ButtonView_disableTextColor,
                    R.color.colorWhite
                )

            enableClick = typedArray.getBoolean(R.styleable.ButtonView_enableClick, false)
            enableDisableClick =
                typedArray.getBoolean(R.styleable.ButtonView_enableDisableClick, false)

            typedArray.recycle()
        }

        //根据状态，开启关闭
        if (enableClick) {
            setBackgroundResource(normalBackground)
            setTextColor(resources.getColor(normalTextColor))
        } else {
            setBackgroundResource(disableBackground)
            setTextColor(resources.getColor(disableTextColor))
        }


        this.gravity = Gravity.CENTER

        val tf: Typeface = Typeface.DEFAULT_BOLD
        typeface = tf

    }

    /**
     * When true, touches go to the normal button handling whatever enableClick is, so the click
     * fires on release even in the disabled look.
     */
    private var enableDisableClick = false
    private var enableClick = false

    private var normalBackground = R.drawable.common_btn_r24_enable
    private var disableBackground = R.drawable.common_shape_r26_disable
    private var normalTextColor = R.color.colorWhite
    private var disableTextColor = normalTextColor


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // enableDisableClick is checked first; with neither flag set the event is not consumed, so
        // no click happens.
        return if (enableDisableClick) {
            super.onTouchEvent(event)
        } else if (enableClick) {
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                // The click fires on press. The release is passed on to super.onTouchEvent as a
                // cancel, so it ends the press without a second click.
                performClick()
            } else if (event?.actionMasked == MotionEvent.ACTION_UP) {
                event?.action = MotionEvent.ACTION_CANCEL
            }
            super.onTouchEvent(event)
        } else {
            false
        }
    }


    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Sets isEnabled and the look together; setting isEnabled alone leaves enableClick and the
     * colors unchanged.
     */
    fun setEnableClick(enabled: Boolean) {
        isEnabled = enabled
        enableClick = enabled
        if (enabled) {
            setBackgroundResource(normalBackground)
            setTextColor(resources.getColor(normalTextColor))
        } else {
            setBackgroundResource(disableBackground)
            setTextColor(resources.getColor(disableTextColor))
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A null listener, or one that is already an OnDebouncingClickListener, goes straight to
        // super and is not wrapped again; any other listener is wrapped.
        if (l != null && l !is ClickUtils.OnDebouncingClickListener) {
            // 防抖点击，间隔 500 毫秒
            ClickUtils.applySingleDebouncing(this, 500L, l)
        } else {
            super.setOnClickListener(l)
        }
    }
}
