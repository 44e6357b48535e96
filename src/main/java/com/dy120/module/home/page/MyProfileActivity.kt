/*
 * Shows the logged-in doctor's profile. initRequest asks the view model for doctor info using the
 * ID from LoginHelper, and the observer registered in initObserve fills the bound views each time
 * doctorInfo emits. When no doctor ID is available, no request is made and the views keep their
 * layout defaults. Tapping the modify-profile area opens the work organisation list through
 * RouteNav.
 */
package com.dy120.module.home.page

import android.os.Bundle
import coil.load
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.home.databinding.HomeActivityMyProfileBinding
import com.dy120.module.home.vm.MyProfileVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileActivity : BaseActivity<HomeActivityMyProfileBinding, MyProfileVm>() {

    override val mViewModel: MyProfileVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("我的资料")
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.doctorInfo.observe(this) {
            with(mBinding) {
                portrait.load(it.portrait) {
                    // If the portrait URL fails to load, a default picture chosen by the doctor's
                    // gender is shown instead.
                    error(PortraitUtils.getDefaultDoctorPortrait(it.gender))
                }
                doctorName.text = it.doctorName
                // Mask the middle four digits of an 11-digit phone number
                if (it.phoneNum.isNotNullOrEmpty() && it.phoneNum!!.length == 11) {
                    // The range is inclusive, so indices 3 to 6 are replaced: 13812345678 becomes
                    // 138****5678; numbers of any other length leave the view's text unchanged.
                    contactPhone.text = it.phoneNum?.replaceRange(3..6, "****")
                }
                // Mask the last four characters of an 18-character ID number
                if (it.credentialsNo.isNotNullOrEmpty() && it.credentialsNo!!.length == 18) {
                    // Indices 14..17 are the last four of 18 characters; any other length leaves
                    // the view's text unchanged.
                    idCard.text = it.credentialsNo!!.replaceRange(14..17, "****")
                }
                organName.text = it.organName
                department.text = it.deptName
                workTitle.text = it.titleName
                introduction.text = it.introduction
            }
        }
    }

    override fun initRequest() {
        // A null doctor ID skips the query, so the observer never fires.
        LoginHelper.getDoctorID()?.let { mViewModel.queryDoctorInfo(it) }
    }

    override fun setListener() {
        super.setListener()
        mBinding.modifyProfileLayout.setOnClickListener {
            RouteNav.navWorkOrganList()
        }
    }
}
