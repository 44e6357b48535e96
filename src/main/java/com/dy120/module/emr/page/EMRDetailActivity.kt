/*
 * Shows one electronic medical record in three collapsible sections: base info, history and the
 * current visit. afterCreate reads the "adm_id" and "organCode" extras, and initRequest uses them
 * to ask EMRDetailVm for the detail. So initRequest needs afterCreate to have run first; otherwise
 * mAdmId is null and no request is sent. initObserve passes each detail the view model emits to
 * bindData, which fills the section views. Tapping a section title shows or hides that section,
 * and its own flag tracks the current state.
 */
package com.dy120.module.emr.page

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.emr.databinding.EmrActivityDetailBinding
import com.dy120.module.emr.vm.EMRDetailVm
import com.dy120.module.entity.emr.EmrDetailRes
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 电子病历模块-电子病历详情
 *
 */
class EMRDetailActivity : BaseActivity<EmrActivityDetailBinding, EMRDetailVm>() {

    /**
     * Null when the intent has no "adm_id" extra, and then initRequest sends no request.
     */
    private var mAdmId: String? = null
    /**
     * May stay null and is passed to getDetail unchanged.
     */
    private var mOrganCode: String? = null
    override val mViewModel by viewModel<EMRDetailVm>()

    /**
     * Fills each of the three sections only when its part of bean is non-null; a null part leaves
     * those views as they were.
     */
    private fun bindData(bean: EmrDetailRes) {
        bean.patientInfo?.run {
            mBinding.llBaseInfo.patientName.text = name
            // Only the exact string "1" shows 男; any other value, null included, shows 女.
            val sex: String = if (gender == "1") "男" else "女"
            mBinding.llBaseInfo.patientGender.text = sex
            mBinding.llBaseInfo.patientAge.text = age.toString()
            // 证件号后四位脱敏
            this.credNo?.run {
                // Masks the last four characters, e.g. an 18-character number keeps characters 0
                // to 13 and replaces 14 to 17 with "****"; a shorter number than four is shown as is.
                val credNo = if (length >= 4) replaceRange(IntRange(length - 4, length - 1), "****").toString() else this
                mBinding.llBaseInfo.idCardNo.text = credNo
            }
            mBinding.llBaseInfo.registrationNo.text = pmiNo
            mBinding.llBaseInfo.cardNo.text = cardNo
            mBinding.llBaseInfo.marriageStatus.text = marriage
            mBinding.llBaseInfo.nation.text = nation
            mBinding.llBaseInfo.profession.text = profession
            mBinding.llBaseInfo.address.text = address
            mBinding.llBaseInfo.addressDetail.text = detailAddress
            mBinding.llBaseInfo.contact.text = telPhone
        }
        bean.previousInfo?.run {
            mBinding.llHistory.zdDesc.text = principle
            mBinding.llHistory.history.text = previous
            mBinding.llHistory.gmHistory.text = irritability
            mBinding.llHistory.illness.text = presentHistory
            mBinding.llHistory.checkDesc.text = examineDesc
            mBinding.llHistory.menstrualHistory.text = menstrualHistory
        }
        bean.admissionInfo?.run {
            mBinding.llCurrent.dateTime.text = admissionDate
            mBinding.llCurrent.department.text = dept
            mBinding.llCurrent.diagnosis.text = diagnose
            mBinding.llCurrent.phyExam.text = phyExam
            mBinding.llCurrent.treatment.text = treatment
            // A revistor of 1 shows 复诊; every other value falls to the else branch and shows 初诊.
            when (revistor) {
                1 -> {
                    mBinding.llCurrent.currentAdm.text = "复诊"
                }
                else -> {
                    mBinding.llCurrent.currentAdm.text = "初诊"
                }
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmId = intent.getStringExtra("adm_id")
        mOrganCode = intent.getStringExtra("organCode")
        setBarTitle("电子病历")
        setToolbarBackground(ColorUtils.getColor(R.color.colorBackground))
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission rebinds all sections, so a later detail replaces earlier values wherever
        // its parts are non-null.
        mViewModel.detail.observe(this) { bean ->
            bindData(bean!!)
        }
    }

    override fun initRequest() {
        // The request goes out only when an admission id was passed in; organCode may still be
        // null.
        mAdmId?.run {
            mViewModel.getDetail(this,mOrganCode)
        }
    }

    /**
     * Each flag records whether its section is shown. The first tap on base info expands it, while
     * the first tap on history or current collapses them.
     */
    private var isExpandForBaseInfo = false
    private var isExpandForHistory = true
    private var isExpandForCurrent = true

    override fun setListener() {
        super.setListener()
        mBinding.llBaseInfoTitle.setOnClickListener {
            // Acts on the current state before flipping the flag at the end, so taps alternate:
            // GONE, which frees the section's space, and VISIBLE again.
            if (isExpandForBaseInfo) {
                mBinding.tvBaseInfoExpand.text = "展开"
                mBinding.ivBaseInfoArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                mBinding.llBaseInfo.root.visibility = View.GONE
            } else {
                mBinding.tvBaseInfoExpand.text = "收起"
                mBinding.ivBaseInfoArrow.setImageResource(R.drawable.ic_arrow_down_grey)
                mBinding.llBaseInfo.root.visibility = View.VISIBLE
            }
            isExpandForBaseInfo = !isExpandForBaseInfo
        }

        mBinding.llHistoryTitle.setOnClickListener {
            // Same toggle for the history section, starting from expanded.
            if (isExpandForHistory) {
                mBinding.tvHistoryExpand.text = "展开"
                mBinding.ivHistoryArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                mBinding.llHistory.root.visibility = View.GONE
            } else {
                mBinding.tvHistoryExpand.text = "收起"
                mBinding.ivHistoryArrow.setImageResource(R.drawable.ic_arrow_down_grey)
                mBinding.llHistory.root.visibility = View.VISIBLE
            }
            isExpandForHistory = !isExpandForHistory
        }

        mBinding.llCurrentTitle.setOnClickListener {
            // Same toggle for the current visit section, starting from expanded.
            if (isExpandForCurrent) {
                mBinding.tvCurrentExpand.text = "展开"
                mBinding.ivCurrentArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                mBinding.llCurrent.root.visibility = View.GONE
            } else {
                mBinding.tvCurrentExpand.text = "收起"
                mBinding.ivCurrentArrow.setImageResource(R.drawable.ic_arrow_down_grey)
                mBinding.llCurrent.root.visibility = View.VISIBLE
            }
            isExpandForCurrent = !isExpandForCurrent

        }
    }
}
