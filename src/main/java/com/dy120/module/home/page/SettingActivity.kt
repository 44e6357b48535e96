/*
 * Runs the settings screen. initRequest asks SettingVm for the cache size, and an observer puts
 * each cacheSize value into a text view. Click handlers log out only after a login check, clear
 * the cache only after a confirmation popup, and open the account security, about-us and
 * do-not-disturb screens.
 */
package com.dy120.module.home.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.home.databinding.HomeActivitySettingBinding
import com.dy120.module.home.vm.SettingVm
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *   设置
 */
class SettingActivity : BaseActivity<HomeActivitySettingBinding, SettingVm>() {

    override val mViewModel by viewModel<SettingVm>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("设置")

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.cacheSize.observe(this){
            mBinding.tvCacheSize.setText(it)
        }
    }

    override fun initRequest() {
        mViewModel.getCacheSize(this)
    }

    override fun setListener() {
        super.setListener()
        mBinding.tvLogout.setOnClickListener{
            // exitLogin runs only when isLogin(true) returns true; otherwise the tap does nothing
            // in this handler.
            if (LoginHelper.isLogin(true))
            mViewModel.exitLogin()
        }
        mBinding.llClearCache.setOnClickListener{
            // The prompt quotes whatever cacheSize currently holds, so a size not yet posted reads
            // as "null". clearCache runs only from the confirm button.
            PopupManager.showCenterConfirm(this,"提示","您是否确定清除${mViewModel.cacheSize.value}缓存数据",
                confirmBtnText = "清除",
                confirmListener = {
                    mViewModel.clearCache(this)
                })
        }

        //跳转账号与安全界面
        mBinding.llAccountSecurity.setOnClickListener{
            this.navigate(AccountAndSecurityActivity::class.java)
        }

        //跳转关于我们界面
        mBinding.llAboutUs.setOnClickListener{
            this.navigate(AboutUsActivity::class.java)
        }

        //跳转消息免打扰界面
        mBinding.llDoNotDisturb.setOnClickListener{
            this.navigate(DNDActivity::class.java)
        }
    }
}
