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
     * Starts as false, so the base info section is treated as collapsed while the other two
     * sections are treated as expanded; the click handlers only flip these flags, so each must
     * match the visibility the layout first gives its section.
     */
    private var isExpandForBaseInfo = false
    private var isExpandForHistory = true
    private var isExpandForCurrent = true


    /**
     * Reads the admission id and organ code from the intent and puts the admission id and the
     * logged-in doctor's id into mViewModel.mSignReq, so any later save or sign request carries
     * them whatever the user edits.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmId = intent.getStringExtra("adm_id")
        mOrganCode = intent.getStringExtra("organCode")
        setBarTitle("编辑电子病历")
        setToolbarBackground(ColorUtils.getColor(R.color.colorBackground))
        mViewModel.mSignReq.admId = mAdmId
        mViewModel.mSignReq.doctorId = LoginHelper.getDoctorID()
    }

    override fun initObserve() {
        super.initObserve()
        // Each emitted detail stores its status for the submit button, copies the status and
        // examine list into the request, then fills the views. toMutableList gives the request its
        // own list, separate from the response's list.
        mViewModel.detail.observe(this@EditEMRActivity) {
            mStatus = it.status
            mViewModel.mSignReq.status = it.status
            mViewModel.mSignReq.examine = it.previousInfo?.examine?.toMutableList()
            bindData(it)
        }
    }

    /**
     * With no adm_id extra, no detail is requested, so the observer never fires and the form stays
     * empty.
     */
    override fun initRequest() {
        mAdmId?.let {
            mViewModel.getDetail(it, mOrganCode)
        }
    }

    /**
     * Status 0 shows the bottom bar with the submit button only. Status 2 also shows the save
     * button and relabels submit as save-and-sign. Any other status hides the whole bar, so the
     * record cannot be submitted from this screen.
     */
    private fun bindData(bean: EmrDetailRes) {
        with(mBinding) {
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
                layoutBaseInfo.patientName.text = it.name
                // Only gender "1" maps to male. Any other value, null included, shows female and
                // reveals the menstrual history field, which this code never hides again.
                val gender = if ("1" == it.gender) "男" else "女"
                if ("1" != it.gender) {
                    layoutHistory.menstrualHistoryLayout.visibility = View.VISIBLE
                }
                layoutBaseInfo.patientGender.text = gender
                layoutBaseInfo.patientAge.text = it.age.toString()
                it.credNo?.let { cID ->
                    // 证件号后四位脱敏
                    layoutBaseInfo.idCardNo.text = if (cID.length >= 4) {
                        // Masks the last four characters: "ABCD1234" has length 8, so range 4..7
                        // becomes "****", giving "ABCD****". Ids shorter than four characters are
                        // shown unchanged.
                        cID.replaceRange(cID.length - 4 .. cID.length - 1, "****")
                    } else {
                        cID
                    }
                }
                layoutBaseInfo.registrationNo.text = it.pmiNo
                layoutBaseInfo.cardNo.text = it.cardNo
                layoutBaseInfo.marriageStatus.text = it.marriage
                layoutBaseInfo.nation.text = it.nation
                layoutBaseInfo.profession.text = it.profession
                layoutBaseInfo.address.text = it.address
                layoutBaseInfo.addressDetail.text = it.detailAddress
                layoutBaseInfo.contact.text = it.telPhone
            }
            bean.previousInfo?.let {
                // These previous-visit fields have no input on this screen, so they are copied
                // straight into the request to be sent back unchanged.
                mViewModel.mSignReq.lastDiagnosis = it.lastDiagnosis
                mViewModel.mSignReq.lastHospital = it.lastHospital
                mViewModel.mSignReq.drug = it.drug
                mViewModel.mSignReq.medicalId = it.medicalId
                mViewModel.mSignReq.examine = it.examine?.toMutableList()
                // setText runs the TextWatchers added in setListener once they are attached. Each
                // watcher then writes the loaded text back into mSignReq and updates its character
                // counter.
                layoutHistory.zdDesEdit.setText(it.principle)
                layoutHistory.historyEdit.setText(it.previous)
                layoutHistory.gmHistoryEdit.setText(it.irritability)
                if (it.presentHistory.isNullOrEmpty()) {
                    layoutHistory.illnessEdit.setText("")
                }else {
                    layoutHistory.illnessEdit.setText(it.presentHistory)
                }
                layoutHistory.checkDescEdit.setText(it.examineDesc)
                layoutHistory.menstrualHistoryEdit.setText(it.menstrualHistory)
            }
            bean.admissionInfo?.let {
                layoutCurrent.dateTime.text = it.admissionDate
                layoutCurrent.department.text = it.dept
                layoutCurrent.diagnosis.text = it.diagnose
                layoutCurrent.phyExam.text = it.phyExam
                layoutCurrent.treatmentEdit.setText(it.treatment)
                // revistor 1 checks the second-visit radio and 0 checks the first-visit radio. Any
                // other value leaves the group unchecked. Checking a radio also fires the group
                // listener at the end of setListener, which sets mSignReq.revistor.
                if (it.revistor == 1) {
                    layoutCurrent.secondRadio.isChecked = true
                } else if (it.revistor == 0) {
                    layoutCurrent.checkFirstRadio.isChecked = true
                }
            }
        }
    }
    /**
     * Wires the three collapsible section headers, one TextWatcher per editable text field, the
     * two action buttons and the visit-type radio group. Every edit goes into mViewModel.mSignReq,
     * which holds the request sent on save or sign.
     */
    override fun setListener() {
        super.setListener()
        with(mBinding) {
            // 基本信息展开收起
            llBaseInfoTitle.setOnClickListener {
                // If the section is expanded, it collapses and the label changes to "expand". If
                // not, it expands and the label changes to "collapse". The flag flips afterwards,
                // so the next click does the opposite.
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
                // Same toggle as the base info header, driven by isExpandForHistory, which starts
                // as true so the first click collapses the section.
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
                // Same toggle, driven by isExpandForCurrent, which also starts as true.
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
            layoutHistory.zdDesEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty text stores null in the request rather than an empty string. Otherwise
                    // the counter shows length over limit, for example 5 characters gives "5/20".
                    // The watcher only displays the limit and does not trim text that goes past
                    // it.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.zdDesNumText.text = "0/20"
                        mViewModel.mSignReq.principle = null
                    }else {
                        layoutHistory.zdDesNumText.text = "${s.length}/20"
                        mViewModel.mSignReq.principle = s.toString()
                    }
                }
            })

            // 既往史输入统计
            layoutHistory.historyEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same pattern as the chief complaint watcher, with a limit of 200, storing
                    // into previous.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.historyNumText.text = "0/200"
                        mViewModel.mSignReq.previous = null
                    }else {
                        layoutHistory.historyNumText.text = "${s.length}/200"
                        mViewModel.mSignReq.previous = s.toString()
                    }
                }

            })
            // 过敏史输入统计
            layoutHistory.gmHistoryEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same pattern with a limit of 200, storing into irritability.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.gmHistoryNumText.text = "0/200"
                        mViewModel.mSignReq.irritability = null
                    }else {
                        layoutHistory.gmHistoryNumText.text = "${s.length}/200"
                        mViewModel.mSignReq.irritability = s.toString()
                    }
                }

            })
            // 现病史输入统计
            layoutHistory.illnessEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same pattern with a limit of 200, storing into presentHistory.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.illnessNumText.text = "0/200"
                        mViewModel.mSignReq.presentHistory = null
                    }else {
                        layoutHistory.illnessNumText.text = "${s.length}/200"
                        mViewModel.mSignReq.presentHistory = s.toString()
                    }
                }

            })

            // 辅助检查结果输入统计
            layoutHistory.checkDescEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same pattern with the larger limit of 500, storing into examineDesc.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.checkDescNumText.text = "0/500"
                        mViewModel.mSignReq.examineDesc = null
                    }else {
                        layoutHistory.checkDescNumText.text = "${s.length}/500"
                        mViewModel.mSignReq.examineDesc = s.toString()
                    }
                }

            })
            // 月经史输入统计
            layoutHistory.menstrualHistoryEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same pattern with a limit of 200, storing into menstrualHistory. It runs
                    // even while the field is hidden for a male patient.
                    if (s.isNullOrEmpty()) {
                        layoutHistory.menstrualHistoryNumText.text = "0/200"
                        mViewModel.mSignReq.menstrualHistory = null
                    }else {
                        layoutHistory.menstrualHistoryNumText.text = "${s.length}/200"
                        mViewModel.mSignReq.menstrualHistory = s.toString()
                    }
                }

            })
            // 诊疗经过输入统计
            layoutCurrent.treatmentEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Same pattern with a limit of 200, storing into treatment.
                    if (s.isNullOrEmpty()) {
                        layoutCurrent.treatmentNum.text = "0/200"
                        mViewModel.mSignReq.treatment = null
                    }else {
                        layoutCurrent.treatmentNum.text = "${s.length}/200"
                        mViewModel.mSignReq.treatment = s.toString()
                    }
                }

            })
            // 暂存或者保存签名
            tvSubmit.setOnClickListener {
                // Acts on the status of the last loaded detail. Status 0 saves, status 2 signs and
                // passes this activity to the view model. A null status before the detail arrives,
                // or any other value, makes the click do nothing.
                when(mStatus) {
                    0 -> {
                        mViewModel.confirmAndSave()
                    }
                    2 -> {
                        mViewModel.confirmAndSignEmr(this@EditEMRActivity)
                    }
                }
            }
            // Always saves, whatever the status. bindData only makes this button visible for
            // status 2.
            tvSave.setOnClickListener {
                mViewModel.confirmAndSave()
            }
            // Maps the checked radio to revistor: first visit gives 0 and second visit gives 1. An
            // id matching neither radio leaves the request unchanged.
            layoutCurrent.currentRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == layoutCurrent.checkFirstRadio.id) {
                    mViewModel.mSignReq.revistor = 0
                }
                if (checkedId == layoutCurrent.secondRadio.id) {
                    mViewModel.mSignReq.revistor = 1
                }
            }
        }
    }
}
