package com.dy120.module.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.dy120.module.common.R
import com.scwang.smart.refresh.layout.constant.RefreshState

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 刷新Header样式
 */
class AppRefreshLottieHeader : LinearLayout, RefreshHeader {

    /**
     * Set once in initView, which only the constructor calls; it stays null only if the layout
     * lacks this id.
     */
    private var mAnimationView: LottieAnimationView? = null

    private var tvRefresh: TextView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this view as root attaches the layout to it and returns it, so the
        // lookups below search inside this header.
        val inflate =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.loading_lottie, this)
        mAnimationView = inflate.findViewById(R.id.loading_lottie)
        tvRefresh = inflate.findViewById(R.id.tv_refresh)
    }

    /**
     * 获取 刷新头 变换方式 SpinnerStyle.FixedBehind将一直固定位于Content的下面，
     * SpinnerStyle.CallingBack将随着拖动而改变其自身显示的高度以使头和尾之间不出现黑色
     * @return 指定的变换方式
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    /**
     * 设置主题颜色
     */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * 获取 刷新头 视图
     * @return 刷新头 视图
     */
    override fun getView(): View {
        // The refresh layout places and moves this view itself as the header.
        return this
    }

    /**
     * 开始动画开始
     * @param refreshLayout 刷新布局
     * @param height 高度
     * @param maxDragHeight 最大可以下拉拖动的高度
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mAnimationView?.playAnimation()

        // The status text changes only here and in onMoving, so the refreshing text stays until
        // the next drag.
        tvRefresh?.text = "正在刷新..."
    }

    /**
     * 动画结束
     * @param refreshLayout 刷新布局
     * @param success true 表示刷新成功，false 表示刷新失败
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mAnimationView?.cancelAnimation()

        // SmartRefreshLayout reads this return value as the finish animation's length; 0 lets the
        // header close with no extra delay.
        return 0
    }


    fun setAnimationViewJson(animName: String?) {
        // The !! throws if the inflated layout had no view with the animation id.
        mAnimationView!!.setAnimation(animName)
    }

    /**
     * This overload takes a view Animation (android.view.animation), not a Lottie file name.
     */
    fun setAnimationViewJson(anim: Animation?) {
        mAnimationView!!.setAnimation(anim)
    }

    /**
     * 释放动画开始
     * @param refreshLayout 刷新布局
     * @param height 高度
     * @param maxDragHeight 最大可以下拉拖动的高度
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * 精确到某种状态的改变
     * @param refreshLayout 刷新布局
     * @param oldState 改变之前的状态
     * @param newState 改变之后的状态
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    /**
     *  Header初始化
     * @param kernel 刷新内核
     * @param height 高度
     * @param maxDragHeight 最大可以下拉拖动的高度
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    /**
     * 拖动的高度
     * @param isDragging 是否正在拖动
     * @param percent 移动的百分比
     * @param offset 移动的高度
     * @param height Header高度
     * @param maxDragHeight 最大可以下拉拖动的高度
     */
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // A drag past 0.6 of the header height switches the prompt to release-to-refresh; dragging
        // back below it restores pull-down text.
        if (percent.toDouble() > 0.6) {
            tvRefresh?.text = "松开立即刷新"
        } else {
            tvRefresh?.text = "下拉刷新"
        }
    }

    /**
     * 是否支持水平方向下拉拖动
     * @return true支持，false不支持
     */
    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false means horizontal drags are not offered to this header.
        return false
    }

    /**
     * 水平方向拖动时回调
     * @param percentX 移动X的百分比
     * @param offsetX 移动X的高度
     * @param offsetMax 移动X的最大高度
     */
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * 是否启用直接刷新(不拉动)
     * @param duration 演示动画的那么times时间之后再进入刷新
     * @param dragRate 指定刷新前起始高度百分比1.0的下拉高度
     * @param animationOnly true演示之后不进入刷新状态，false演示之后进入刷新状态
     * @return true刷新，false 演示无效果
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        // Auto-open is declined, so refreshes start only from a user drag.
        return false
    }
}
