/*
 * Shows a doctor's profile: portrait, name, department, title, organisation, introduction and a
 * masked phone number. afterCreate stores the doctorId extra, and initRequest uses it to ask the
 * view model for the doctor's info. The doctorInfo observer then fills every view from the result.
 */
package com.dy120.module.im.page

import android.os.Bundle
import coil.load
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.im.databinding.ImActivityDoctorIntroductionBinding
import com.dy120.module.im.vm.RecommendedDoctorVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class DoctorIntroductionActivity : BaseActivity<ImActivityDoctorIntroductionBinding,RecommendedDoctorVm>() {

    private var mDoctorId: String? = null
    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("医生信息")
        mDoctorId = intent.getStringExtra("doctorId")
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission rewrites every field, so the page always reflects the latest doctor info.
        mViewModel.doctorInfo.observe(this) {
            // Mask the middle digits of the phone number
            mBinding.tvContactNumber.text = it.phoneNum?.let { p -> if (p.length >= 7) p.replaceRange(3,7,"****") else p } ?: ""
            mBinding.ivDoctorPortrait.load(it.portrait){
                // If the portrait fails to load, a default picture chosen by gender is shown.
                error(PortraitUtils.getDefaultDoctorPortrait(it.gender))
            }
            mBinding.tvDoctorName.text = it.doctorName
            mBinding.tvDepName.text = it.deptName
            mBinding.tvJobTitle.text = it.titleName
            mBinding.tvWorkHis.text= it.organName
            mBinding.tvIntroduction.text = it.introduction
        }
    }

    override fun initRequest() {
        // Without a doctorId extra no query is made and the views stay empty.
        mDoctorId?.let {
            mViewModel.queryDoctorInfo(it)
        }
    }

    override val mViewModel: RecommendedDoctorVm by viewModel()
}
