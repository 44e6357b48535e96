/*
 * Base Activity for MVVM screens. It pins the font scale to 1 on the attached context and routes
 * the view model's loading, toast and close-page events to the UI. It also opens a re-login dialog
 * whenever true arrives on the "invalidToken" channel, which BusinessErrorInterceptor posts to.
 * Loading goes through the shared LoadingHelper, which is force-dismissed in onPause, and
 * BaseFragment forwards its loading calls here.
 */
package com.dy120.module.common.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.dy120.lib.base.mvvm.v.BaseFrameActivity
import com.dy120.lib.base.mvvm.vm.BaseFrameViewModel
import com.dy120.module.common.R
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.widget.loading.LoadingHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * desc: 所有需要MV*架构Activity的父类。
 *
 * 必要的 Utils 都在此类中做了集成，baseActivity 被继承的概率很大，方法不易过多且杂，注意隔离变化。
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseFrameViewModel> : BaseFrameActivity<VB, VM>() {

    private fun getConfigurationContext(context: Context): Context {
        val configuration = context.resources.configuration
        // Fixing fontScale at 1 makes text sizes ignore the system font-size setting.
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so every resource lookup in the Activity already
        // uses the pinned font scale.
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    @LayoutRes
    fun getEmptyLayout(): Int {
        return R.layout.common_empty
    }

    override fun initObserve() {
        with(mViewModel) {
            loadingEvent.observe(this@BaseActivity) {
                showLoading(it.show, it.msg)
            }
            toastEvent.observe(this@BaseActivity) {
                showToast(it)
            }
            closePage.observe(this@BaseActivity) {
                // Only true closes the page through onBackPress; false is ignored.
                if (it) {
                    onBackPress()
                }
            }
        }
        // The observer is bound to this Activity's lifecycle. The flags passed ask for no cancel
        // button and no dismissal by back press or outside touch, leaving "重新登录", which calls
        // RouteNav.navLogin(), as the dialog's only action.
        LiveEventBus.get<Boolean>("invalidToken").observe(this) {
            if (it) {
                PopupManager.showCenterConfirm(
                    this, "下线通知", "登录已失效，请重新登录",
                    confirmBtnText = "重新登录",
                    confirmListener = { RouteNav.navLogin() },
                    hideCancel = true,
                    dismissOnBackPressed = false,
                    dismissOnTouchOutside = false
                )
            }
        }
    }

    /**
     * 初始化 Toolbar
     */
    override fun initToolbar() {
        super.initToolbar()
        setToolbarTitleColor(R.color.colorBlack)
        setBackIcon(R.drawable.ic_back_blank)
        setMoreMenuIcon(R.drawable.ic_more_menu)
    }

    /**
     * 跳转页面
     */
    fun navigate(page: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, page)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Force-dismissing on pause keeps the shared loading dialog from staying up while another
        // page is in front.
        LoadingHelper.getInstance().forceDismiss()
    }

    /**
     * 加载进度条
     */
    fun showLoading(isShow: Boolean, hint: String? = null, dismissAndFinishActivity: Boolean = false) {
        // Showing passes this Activity to LoadingHelper; dismissing passes it too, so the helper
        // is told which page asks.
        if (isShow) {
            LoadingHelper.getInstance().show(this, hint, dismissAndFinishActivity)
        } else {
            LoadingHelper.getInstance().dismiss(this)
        }
    }

    /**
     * toast 和 Activity 解耦
     * 这种提示统一都用一种样式
     */
    fun showToast(msg: CharSequence?) {
        // A null message shows nothing; otherwise the toast is centered, short, with white 16-size
        // text on common_shape_toast.
        msg?.let {
            ToastUtils.make().setBgResource(R.drawable.common_shape_toast).setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(16)
                .setTextColor(ColorUtils.getColor(R.color.colorWhite)).setDurationIsLong(false).show(it)
        }
    }

}
