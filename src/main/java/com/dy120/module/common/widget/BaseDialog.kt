/*
 * Base for centered dialogs with no title bar. A subclass supplies a layout through setLayout and
 * receives the inflated root in onViewCreate, which onCreate triggers through init. onStart then
 * makes the window background transparent and sets its width, so width and marginVertical must be
 * set before the dialog is shown.
 */
package com.dy120.module.common.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

abstract class BaseDialog : AppCompatDialog {

    /**
     * Fixed window width in pixels; when null, the width is derived from marginVertical instead.
     */
    var width: Int? = null
    /**
     * Total dp taken off the screen width, for example 32 on a 3x screen 1080 px wide gives 1080 -
     * 96 = 984 px; the default 0 fills the screen width.
     */
    internal var marginVertical: Float = 0f

    constructor(context: Context) : super(context) {
        if (context is Activity) {
            ownerActivity = context
        }
    }


    private fun init(context: Context?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) //隐藏标题栏
        val view = LayoutInflater.from(context).inflate(setLayout(), null)
        setContentView(view)
        onViewCreate(view)
    }

    abstract fun onViewCreate(view: View)

    /**
     * Unwraps one ContextWrapper layer to reach the Activity. Dismissing is skipped while it is
     * finishing or destroyed, and for other contexts any error from dismissing is swallowed.
     */
    override fun dismiss() {
        var context = context
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is Activity) {
            val activity = context
            if (activity.isDestroyed || activity.isFinishing) {
                return
            } else super.dismiss()
        } else {
            try {
                super.dismiss()
            } catch (ignored: Throwable) {
            }
        }
    }


    @LayoutRes
    abstract fun setLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context
        init(context)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)

            val p = window.attributes
            p.gravity = Gravity.CENTER
            if (width == null) {
                // 屏幕宽度减去两侧边距
                p.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(
                    marginVertical
                ))
            } else {
                p.width = width!!
            }
            window.attributes = p
        }
    }
}
