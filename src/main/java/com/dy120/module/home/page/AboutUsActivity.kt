/*
 * Shows the about screen: afterCreate sets the bar title, initRequest writes the installed version
 * name into two text views, and setListener makes two rows open fixed web pages through
 * RouteNav.navWeb.
 */
package com.dy120.module.home.page

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.home.databinding.HomeActivityAboutUsBinding
import com.dy120.module.home.vm.SettingVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : BaseActivity<HomeActivityAboutUsBinding, SettingVm>() {

    override val mViewModel: SettingVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("关于我们")

    }

    override fun initRequest() {
        // Both texts read the version name from the installed package at runtime, so they follow
        // each build without edits here.
        mBinding.tvVersionName.text = "示例应用" + "  V" + AppUtils.getAppVersionName()
        mBinding.tvVersion.text = "V" + AppUtils.getAppVersionName()
    }

    override fun setListener() {
        // Calling super first keeps the base class's listener setup before these two rows add
        // their own.
        super.setListener()
        mBinding.tvICPNum.setOnClickListener {
            RouteNav.navWeb("https://beian.miit.gov.cn/#/home")
        }
        mBinding.llPrivacyPolicy.setOnClickListener {
            RouteNav.navWeb("https://agreement.example/oss/agreement/docprivate.html")

        }


    }

}
