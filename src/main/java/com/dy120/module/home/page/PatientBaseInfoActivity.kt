/*
 * Displays a patient's basic details. afterCreate stores the adm_id and card_id intent extras,
 * initRequest starts one query for each stored ID, and every emission of info is written into the
 * views. If both extras are present, both queries run and the screen keeps whichever result
 * arrives last.
 */
package com.dy120.module.home.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.home.databinding.HomeActivityPatientBaseInfoBinding
import com.dy120.module.home.vm.PatientBaseInfoVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class PatientBaseInfoActivity : BaseActivity<HomeActivityPatientBaseInfoBinding, PatientBaseInfoVm>() {

    override val mViewModel: PatientBaseInfoVm by viewModel()

    private var mAdmId: String? = null
    private var mCardId: String? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("基础资料")
        mAdmId = intent.getStringExtra("adm_id")
        mCardId = intent.getStringExtra("card_id")
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.info.observe(this) {
            mBinding.patientName.text = it.patientName
            // Any value other than 1, including a missing or unknown code, is shown as 女.
            val gender = if (1 == it.gender) "男" else "女"
            mBinding.gender.text = gender
            mBinding.age.text = it.patientAge.toString()
            // Mask the last four characters of the ID number
            it.credNo?.let { c ->
                if (c.length >= 4) {
                    // The inclusive range covers the final four characters, so a 10-character
                    // value keeps its first 6; null or shorter values leave the view unchanged.
                    mBinding.idCard.text = c.replaceRange(c.length - 4..c.length - 1, "****")
                }
            }
            mBinding.pmiNum.text = it.organPmino
            mBinding.marriageName.text = it.marriageName
            mBinding.nation.text = it.nationName
            mBinding.occupationName.text = it.occupationName
            // Province, city and district are joined with single spaces in that order.
            mBinding.address.text = it.provinceName + " " + it.cityName + " " + it.cityAreaName
            mBinding.addressDetail.text = it.detailAddress
            mBinding.contactPhone.text = it.tel
        }
    }

    override fun initRequest() {
        mAdmId?.let { mViewModel.queryByAdmId(it) }
        mCardId?.let { mViewModel.queryByCardId(it) }
    }
}
