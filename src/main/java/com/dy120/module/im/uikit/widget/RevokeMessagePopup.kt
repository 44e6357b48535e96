/*
 * Shows a popup above a message view that offers a single revoke action. Tapping the revoke row
 * passes the constructor's msgId and isServiceMsg to clickListener and then dismisses the popup.
 * If no listener is set, the tap only dismisses. show measures the inflated layout and places it
 * in screen coordinates, centred horizontally over the anchor and 4dp above its top edge.
 */
package com.dy120.module.im.uikit.widget

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.dy120.module.im.R

/**
 * 撤回消息弹窗
 */
class RevokeMessagePopup(private val msgId: String, private val isServiceMsg: Boolean, context: Context) {

    private val popupView: View =
        LayoutInflater.from(context).inflate(R.layout.im_popup_revoke_message, null)
    private val popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    var clickListener: IClickListener? = null

    init {
        popupWindow.isOutsideTouchable = true
        revoke()
    }

    private fun revoke() {
        popupView.findViewById<LinearLayout>(R.id.llRevoke).setOnClickListener {
            clickListener?.revoke(msgId, isServiceMsg)
            dismiss()
        }
    }

    interface IClickListener {
        fun revoke(msgId: String, isServiceMsg: Boolean)
    }

    /**
     * 自动居中显示在 anchorView 的上方
     */
    fun show(anchorView: View) {
        // The position is computed on every call, so the popup follows the anchor's current place
        // on screen.
        val position = calculatePosition(anchorView)
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, position.x, position.y)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * 计算弹窗的位置，使其居中显示在 anchorView 的上方
     */
    private fun calculatePosition(anchorView: View): Point {
        // 获取 anchorView 的位置
        val location = IntArray(2)
        // These are screen coordinates, which match showAtLocation with NO_GRAVITY.
        anchorView.getLocationOnScreen(location)

        // 获取弹窗的宽高
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The view has not been shown yet, so the measure call above is what fills these sizes.
        // Without it they would be 0.
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight

        // 计算居中位置
        val x = location[0] + (anchorView.width - popupWidth) / 2
        // Example: anchor at (100, 500) with width 200, popup 120×80, density 3 (4dp = 12px). Then
        // x = 100 + 40 = 140 and y = 500 − 80 − 12 = 408.
        val y = location[1] - popupHeight - dpToPx(4, anchorView.context) // 4dp 的间距

        return Point(x, y)
    }

    /**
     * dp 转 px
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        // toInt truncates; for example, 4dp at density 2.625 gives 10.5, which becomes 10px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
