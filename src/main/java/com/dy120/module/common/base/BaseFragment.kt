/*
 * Base Fragment for MVVM screens. It routes the view model's loading and toast events to the UI
 * and starts activities from its own context. Loading is delegated to the host Activity by a cast,
 * so the host must be a BaseActivity or a ClassCastException is thrown. Toasts use the same
 * background and placement as the Activity's, with 14-size text.
 */
package com.dy120.module.common.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.dy120.lib.base.mvvm.v.BaseFrameFragment
import com.dy120.lib.base.mvvm.vm.BaseFrameViewModel
import com.dy120.module.common.R

/**
 * desc: 所有需要MV*架构fragment的父类。
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseFrameViewModel> : BaseFrameFragment<VB, VM>() {

    @LayoutRes
    fun getEmptyLayout(): Int {
        return R.layout.common_empty
    }

    /**
     * Unlike BaseActivity, closePage and the "invalidToken" channel are not observed here; the
     * host Activity's observer shows the re-login dialog.
     */
    override fun initObserve() {
        with(mViewModel) {
            loadingEvent.observe(this@BaseFragment) {
                showLoading(it.show, it.msg)
            }
            toastEvent.observe(this@BaseFragment) {
                showToast(it)
            }
        }
    }

    override fun stopLoad() {
    }

    /**
     * 跳转页面
     */
    fun navigate(page: Class<*>, bundle: Bundle? = null) {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while attached.
        val intent = Intent(requireContext(), page)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 加载进度条
     * 使用 Activity 的加载，页面销毁会停止加载进度条
     */
    fun showLoading(isShow: Boolean, hint: String? = null, dismissAndFinishActivity: Boolean = false) {
        (requireActivity() as BaseActivity<*, *>).showLoading(isShow, hint, dismissAndFinishActivity)
    }

    /**
     * 简单 toast，和 Activity 解耦
     * 这种提示统一都用一种样式
     */
    fun showToast(msg: CharSequence?) {
        msg?.let {
            ToastUtils.make().setBgResource(R.drawable.common_shape_toast).setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(14)
                .setTextColor(Color.WHITE).setDurationIsLong(false).show(it)
        }
    }

}
