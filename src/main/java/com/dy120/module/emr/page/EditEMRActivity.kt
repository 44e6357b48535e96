package com.dy120.module.emr.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.emr.databinding.EmrActivityEditBinding
import com.dy120.module.emr.vm.EditEMRVm
import com.dy120.module.entity.emr.EmrDetailRes
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEMRActivity: BaseActivity<EmrActivityEditBinding, EditEMRVm>() {
    override val mViewModel: EditEMRVm by viewModel()
    private var mAdmId: String? = null
    private var mOrganCode: String? = null
    private var mStatus: Int? = null
    /**
     * The handlers flip these flags on every tap, so they must match each section's starting
     * visibility. Base info starts collapsed, and history and admission start expanded.
     */
    private var isExpandForBaseInfo = false
    private var isExpandForHistory = true
    private var isExpandForCurrent = true


    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmId = intent.getStringExtra("adm_id")
        mOrganCode = intent.getStringExtra("organCode")
        setBarTitle("编辑电子病历")
        setToolbarBackground(ColorUtils.getColor(R.color.colorBackground))
        // Sets the record and signer on the request before any save or sign can run.
        mViewModel.mSignReq.admId = mAdmId
        mViewModel.mSignReq.doctorId = LoginHelper.getDoctorID()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.detail.observe(this@EditEMRActivity) {
            // tvSubmit branches on mStatus. It stays null until the detail arrives, so a tap
            // before loading does nothing.
            mStatus = it.status
            // Status is kept both on the activity, for choosing the submit action, and on the
            // request, for sending.
            mViewModel.mSignReq.status = it.status
            mViewModel.mSignReq.examine = it.previousInfo?.examine
            bindData(it)
        }
    }

    override fun initRequest() {
        // Without adm_id no detail is requested. The page then keeps its empty state and submit
        // stays inert.
        mAdmId?.let {
            mViewModel.getDetail(it, mOrganCode)
        }
    }

    private fun bindData(bean: EmrDetailRes) {
        with(mBinding) {
            // The buttons must match the tvSubmit handler. Status 0 shows only submit, which
            // saves. Status 2 also shows tvSave, and submit becomes save-and-sign. Any other
            // status hides the bottom bar, so nothing can be submitted.
            when (bean.status) {
                0 -> {
                    layoutBottom.visibility = View.VISIBLE
                }
                2 -> {
                    layoutBottom.visibility = View.VISIBLE
                    tvSave.visibility = View.VISIBLE
                    tvSubmit.text = "保存并签名"
                }
                else -> {
                    layoutBottom.visibility = View.GONE
                }
            }
            bean.patientInfo?.let {
                layoutBaseInfo.tvName.text = it.name
                // Only "1" counts as male. Any other value, null included, shows female and
                // reveals the menstrual history row.
                val gender = if ("1" == it.gender) "男" else "女"
                if ("1" != it.gender) {
                    layoutHistory.llMenstrualHistory.visibility = View.VISIBLE
                }
                layoutBaseInfo.tvGender.text = gender
                layoutBaseInfo.tvAge.text = it.age.toString()
                it.credNo?.let { cID ->
                    // 证件号后四位脱敏
                    layoutBaseInfo.tvCredNo.text = if (cID.length >= 4) {
                        // Masks the last four characters, so "ABC12345" (length 8) has range 4..7
                        // replaced and shows "ABC1****". A number shorter than four characters is
                        // shown unchanged.
                        cID.replaceRange(cID.length - 4 .. cID.length - 1, "****")
                    } else {
                        cID
                    }
                }
                layoutBaseInfo.tvPmiNo.text = it.pmiNo
                layoutBaseInfo.tvCardNo.text = it.cardNo
                layoutBaseInfo.tvMarriage.text = it.marriage
                layoutBaseInfo.tvNation.text = it.nation
                layoutBaseInfo.tvProfession.text = it.profession
                layoutBaseInfo.tvAddress.text = it.address
                layoutBaseInfo.tvDetailAddress.text = it.detailAddress
                layoutBaseInfo.tvTelPhone.text = it.telPhone
            }
            bean.previousInfo?.let {
                // Fields with no editor on this page are copied straight into the request, so they
                // are sent back as loaded.
                mViewModel.mSignReq.lastDiagnosis = it.lastDiagnosis
                mViewModel.mSignReq.lastHospital = it.lastHospital
                mViewModel.mSignReq.drug = it.drug
                mViewModel.mSignReq.medicalId = it.medicalId
                mViewModel.mSignReq.examine = it.examine
                // principle, previous, irritability, presentHistory, examineDesc, menstrualHistory
                // and treatment are not copied into mSignReq here. They reach it only through the
                // TextWatchers on these fields.
                layoutHistory.etZdDes.text = it.principle
                layoutHistory.etHistory.text = it.previous
                layoutHistory.etGmHistory.text = it.irritability
                // A null or empty presentHistory shows an empty field.
                if (it.presentHistory.isNullOrEmpty()) {
                    layoutHistory.etIIllness.text = ""
                }else {
                    layoutHistory.etIIllness.text = it.presentHistory
                }
                layoutHistory.etCheckDesc.text = it.examineDesc
                layoutHistory.etMenstrualHistory.text = it.menstrualHistory
            }
            bean.admissionInfo?.let {
                layoutCurrent.tvAdmissionDate.text = it.admissionDate
                layoutCurrent.tvDept.text = it.dept
                layoutCurrent.tvDiagnose.text = it.diagnose
                layoutCurrent.tvPhyExam.text = it.phyExam
                layoutCurrent.etTreatment.text = it.treatment
                // 1 checks yes and 0 checks no. Any other value leaves the group unchecked, and
                // mSignReq.revistor is set only by the radio group listener.
                if (it.revistor == 1) {
                    layoutCurrent.rbRevistorYes.isChecked = true
                } else if (it.revistor == 0) {
                    layoutCurrent.rbRevistorNo.isChecked = true
                }
            }
        }
    }
    override fun setListener() {
        super.setListener()
        with(mBinding) {
            // 基本信息展开收起
            llBaseInfoTitle.setOnClickListener {
                // The flag holds the state before the tap. True means the section is open, so this
                // branch collapses it.
                if (isExpandForBaseInfo) {
                    tvBaseInfoExpand.text = "展开"
                    ivBaseInfoArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                    layoutBaseInfo.root.visibility = View.GONE
                }else {
                    tvBaseInfoExpand.text = "收起"
                    ivBaseInfoArrow.setImageResource(R.drawable.ic_arrow_down_grey)
                    layoutBaseInfo.root.visibility = View.VISIBLE
                }
                isExpandForBaseInfo = !isExpandForBaseInfo
            }
            // 病史信息展开收起
            llHistoryTitle.setOnClickListener {
                if (isExpandForHistory) {
                    tvHistoryExpand.text = "展开"
                    ivHistoryArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                    layoutHistory.root.visibility = View.GONE
                }else {
                    tvHistoryExpand.text = "收起"
                    ivHistoryArrow.setImageResource(R.drawable.ic_arrow_down_grey)
                    layoutHistory.root.visibility = View.VISIBLE
                }
                isExpandForHistory = !isExpandForHistory
            }
            // 入院信息展开收起
            llCurrentTitle.setOnClickListener {
                if (isExpandForCurrent) {
                    tvCurrentExpand.text = "展开"
                    ivCurrentArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                    layoutCurrent.root.visibility = View.GONE
                }else {
                    tvCurrentExpand.text = "收起"
                    ivCurrentArrow.setImageResource(R.drawable.ic_arrow_down_grey)
                    layoutCurrent.root.visibility = View.VISIBLE
                }
                isExpandForCurrent = !isExpandForCurrent
            }
            // 主诉输入统计
            layoutHistory.etZdDes.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // An empty field sends null rather than an empty string. The counter only
                    // displays the limit and does not cut the text.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.tvZdDesCount.text = "0/20"
                        mViewModel.mSignReq.principle = null
                    }else {
                        layoutHistory.tvZdDesCount.text = "${s.length}/20"
                        mViewModel.mSignReq.principle = s.toString()
                    }
                }
            })

            // 既往史输入统计
            layoutHistory.etHistory.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same rule as the chief complaint: empty becomes null, and the counter is
                    // shown against 200.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.tvHistoryCount.text = "0/200"
                        mViewModel.mSignReq.previous = null
                    }else {
                        layoutHistory.tvHistoryCount.text = "${s.length}/200"
                        mViewModel.mSignReq.previous = s.toString()
                    }
                }

            })
            // 过敏史输入统计
            layoutHistory.etGmHistory.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        layoutHistory.tvGmHistoryCount.text = "0/200"
                        mViewModel.mSignReq.irritability = null
                    }else {
                        layoutHistory.tvGmHistoryCount.text = "${s.length}/200"
                        mViewModel.mSignReq.irritability = s.toString()
                    }
                }

            })
            // 现病史输入统计
            layoutHistory.etIIllness.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        layoutHistory.tvIIllnessCount.text = "0/200"
                        mViewModel.mSignReq.presentHistory = null
                    }else {
                        layoutHistory.tvIIllnessCount.text = "${s.length}/200"
                        mViewModel.mSignReq.presentHistory = s.toString()
                    }
                }

            })

            // 辅助检查结果输入统计
            layoutHistory.etCheckDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The examination description counts against 500, unlike the other history
                    // fields.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.tvCheckDescCount.text = "0/500"
                        mViewModel.mSignReq.examineDesc = null
                    }else {
                        layoutHistory.tvCheckDescCount.text = "${s.length}/500"
                        mViewModel.mSignReq.examineDesc = s.toString()
                    }
                }

            })
            // 月经史输入统计
            layoutHistory.etMenstrualHistory.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        layoutHistory.tvMenstrualHistoryCount.text = "0/200"
                        mViewModel.mSignReq.menstrualHistory = null
                    }else {
                        layoutHistory.tvMenstrualHistoryCount.text = "${s.length}/200"
                        mViewModel.mSignReq.menstrualHistory = s.toString()
                    }
                }

            })
            // 诊疗经过输入统计
            layoutCurrent.etTreatment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        layoutCurrent.tvTreatmentCount.text = "0/200"
                        mViewModel.mSignReq.treatment = null
                    }else {
                        layoutCurrent.tvTreatmentCount.text = "${s.length}/200"
                        mViewModel.mSignReq.treatment = s.toString()
                    }
                }

            })
            // 暂存或者保存签名
            tvSubmit.setOnClickListener {
                // Only statuses 0 and 2 act. Any other value, including null, ignores the tap.
                when(mStatus) {
                    0 -> {
                        mViewModel.confirmAndSave()
                    }
                    2 -> {
                        mViewModel.confirmAndSignEmr(this@EditEMRActivity)
                    }
                }
            }
            // Always saves without signing. The button is shown only for status 2.
            tvSave.setOnClickListener {
                mViewModel.confirmAndSave()
            }
            // Only the two radio buttons map to values, 0 for no and 1 for yes. Any other id
            // leaves revistor as it was.
            layoutCurrent.rgRevistor.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == layoutCurrent.rbRevistorNo.id) {
                    mViewModel.mSignReq.revistor = 0
                }
                if (checkedId == layoutCurrent.rbRevistorYes.id) {
                    mViewModel.mSignReq.revistor = 1
                }
            }
        }
    }
}
