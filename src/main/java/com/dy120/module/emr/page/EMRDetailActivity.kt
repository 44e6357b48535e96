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

    private var mAdmId: String? = null
    private var mOrganCode: String? = null
    override val mViewModel by viewModel<EMRDetailVm>()

    private fun bindData(bean: EmrDetailRes) {
        bean.patientInfo?.run {
            mBinding.e.k.text = name
            // Any gender other than "1", including null, shows 女.
            val sex: String = if (gender == "1") "男" else "女"
            mBinding.e.j.text = sex
            mBinding.e.i.text = age.toString()
            // 证件号后四位脱敏
            this.credNo?.run {
                // Masks the last four characters, e.g. an 18-character number keeps characters 0
                // to 13 and replaces 14 to 17 with "****".
                val credNo = replaceRange(IntRange(length - 4, length - 1), "****").toString()
                mBinding.e.f.text = credNo
            }
            mBinding.e.m.text = pmiNo
            mBinding.e.d.text = cardNo
            mBinding.e.g.text = marriage
            mBinding.e.h.text = nation
            mBinding.e.l.text = profession
            mBinding.e.b.text = address
            mBinding.e.c.text = detailAddress
            mBinding.e.e.text = telPhone
        }
        bean.previousInfo?.run {
            mBinding.i.g.text = principle
            mBinding.i.d.text = previous
            mBinding.i.c.text = irritability
            mBinding.i.e.text = presentHistory
            mBinding.i.b.text = examineDesc
            mBinding.i.f.text = menstrualHistory
        }
        bean.admissionInfo?.run {
            mBinding.g.c.text = admissionDate
            mBinding.g.d.text = dept
            mBinding.g.e.text = diagnose
            mBinding.g.f.text = phyExam
            mBinding.g.g.text = treatment
            // Only revistor 1 shows 复诊; every other value, including null, shows 初诊.
            when (revistor) {
                1 -> {
                    mBinding.g.b.text = "复诊"
                }
                else -> {
                    mBinding.g.b.text = "初诊"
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
        mViewModel.detail.observe(this) { bean ->
            bindData(bean!!)
        }
    }

    override fun initRequest() {
        // Without adm_id no request is made and the page stays unfilled; organCode is passed even
        // when null.
        mAdmId?.run {
            mViewModel.getDetail(this,mOrganCode)
        }
    }

    /**
     * Each flag records whether its section is shown now, so the first tap expands base info but
     * collapses the other two sections.
     */
    private var isExpandForBaseInfo = false
    private var isExpandForHistory = true
    private var isExpandForCurrent = true

    override fun setListener() {
        super.setListener()
        mBinding.f.setOnClickListener {
            if (isExpandForBaseInfo) {
                mBinding.k.text = "展开"
                mBinding.b.setImageResource(R.drawable.ic_arrow_right_grey)
                mBinding.e.root.visibility = View.GONE
            } else {
                mBinding.k.text = "收起"
                mBinding.b.setImageResource(R.drawable.ic_arrow_down_grey)
                mBinding.e.root.visibility = View.VISIBLE
            }
            // Flip the flag only after updating the views, so the next tap reverses this one.
            isExpandForBaseInfo = !isExpandForBaseInfo
        }

        mBinding.j.setOnClickListener {
            if (isExpandForHistory) {
                mBinding.m.text = "展开"
                mBinding.d.setImageResource(R.drawable.ic_arrow_right_grey)
                mBinding.i.root.visibility = View.GONE
            } else {
                mBinding.m.text = "收起"
                mBinding.d.setImageResource(R.drawable.ic_arrow_down_grey)
                mBinding.i.root.visibility = View.VISIBLE
            }
            isExpandForHistory = !isExpandForHistory
        }

        mBinding.h.setOnClickListener {
            if (isExpandForCurrent) {
                mBinding.l.text = "展开"
                mBinding.c.setImageResource(R.drawable.ic_arrow_right_grey)
                mBinding.g.root.visibility = View.GONE
            } else {
                mBinding.l.text = "收起"
                mBinding.c.setImageResource(R.drawable.ic_arrow_down_grey)
                mBinding.g.root.visibility = View.VISIBLE
            }
            isExpandForCurrent = !isExpandForCurrent

        }
    }
}
