/*
 * Lets a doctor enter one or more diagnoses for an admission; each row holds an ICD-10 code, a
 * description and a template id. The admission id and an optional existing diagnosis come from the
 * intent, and initRequest loads the admission and fills the adapter with one starting row. Picking
 * a code or a template first stores the row index in mCurrentPosition and then opens another
 * screen or popup. The choice returns over the LiveEventBus keys "icd10" and "templateChecked" and
 * is written into that row. Confirm checks every row before passing the adapter's items to the
 * view model.
 */
package com.dy120.module.diagnosis.page

import android.os.Build
import android.os.Bundle
import coil.load
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.diagnosis.R
import com.dy120.module.diagnosis.databinding.DiagnosisActivityMakeBinding
import com.dy120.module.diagnosis.page.adapter.MakeDiagnosisAdapter
import com.dy120.module.diagnosis.vm.DiagnosisVm
import com.dy120.module.diagnosis.widget.ConfirmPatientInfoPopup
import com.dy120.module.diagnosis.widget.SelectTemplatePopup
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.dy120.module.entity.diagnosis.DiagnosisTemplateBean
import com.dy120.module.entity.diagnosis.DiagnosticReq
import com.dy120.module.entity.diagnosis.ICD10Bean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

class MakeDiagnosisActivity: BaseActivity<DiagnosisActivityMakeBinding, DiagnosisVm>() {

    override val mViewModel: DiagnosisVm by viewModel()
    private var mAdmId: String? = null
    private var mDiagnoseBean: DiagnoseBean? = null
    private var mTemplatePopup: SelectTemplatePopup? = null
    private val mAdapter by lazy { MakeDiagnosisAdapter()}
    /**
     * Rows are added to this list, and the same list is submitted to the adapter again after each
     * addition.
     */
    private val mDiagnosisList = arrayListOf<DiagnosticReq>()
    /**
     * Index of the last row that opened the ICD-10 picker or the template popup. It is -1 until
     * one has, and it is not cleared after a result arrives.
     */
    private var mCurrentPosition = -1


    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("下诊断")
        mAdmId = intent.getStringExtra("adm_id")
        // The typed getParcelableExtra overload only exists from API 33, so older devices use the
        // generic form.
        mDiagnoseBean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("data", DiagnoseBean::class.java)
        } else {
            intent.getParcelableExtra<DiagnoseBean>("data")
        }
        mBinding.rvDiagnosis.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // Fills the patient header once the admission requested in initRequest arrives.
        mViewModel.admBean.observe(this){
            mBinding.tvDiagnosisDesc.text = it.recordName
            mBinding.tvPatientName.text = it.patientName
            mBinding.ivGender.load(PortraitUtils.getGenderImage(it.gener))
            mBinding.tvAge.text = "${it.age}岁"
            // The patient gave an account of the visit (isPatAdmDesc) that the doctor has not yet
            // confirmed or denied; the answer is saved as isDocAdmDesc.
            if (it.patAdmDescFlag == "yes" && it.isDocAdmDesc.isNullOrEmpty()) {
                showConfirmPatientInfoDialog("请确认患者自述的就诊信息是否属实", it.patAdmDesc ?: "")
            }
        }

        LiveEventBus.get<ICD10Bean>("icd10").observe(this) {
            // A result that comes in before any row has asked for one has no target row, so it is
            // ignored.
            if (mCurrentPosition == -1) {
                return@observe
            }
            mAdapter.items[mCurrentPosition].icdCode = it.icdCode
            mAdapter.items[mCurrentPosition].icdName = it.icdName
            mAdapter.notifyItemChanged(mCurrentPosition)
        }

        LiveEventBus.get<DiagnosisTemplateBean>("templateChecked").observe(this) {
            if (mCurrentPosition == -1) {
                return@observe
            }
            // The template's content replaces the row's whole description instead of being added
            // to it.
            mAdapter.items[mCurrentPosition].diagnostic = it.content
            mAdapter.items[mCurrentPosition].templateId = it.templateId
            mAdapter.notifyItemChanged(mCurrentPosition)
        }

    }

    override fun initRequest() {
        mAdmId?.let { mViewModel.admissionFindById(it) }
        // With no diagnosis passed in, the list starts with one blank row. Otherwise it starts
        // with one row copied field by field from the passed diagnosis, so that diagnosis can be
        // edited.
        if (mDiagnoseBean == null) {
            mDiagnosisList.add(DiagnosticReq())
        } else {
            DiagnosticReq().apply {
                icdCode = mDiagnoseBean!!.icdCode
                icdName = mDiagnoseBean!!.icdName
                diagnostic = mDiagnoseBean!!.diagnostic
                diagnosticId = mDiagnoseBean!!.diagnosticId
                medicineType = mDiagnoseBean!!.medicineType
                cmCode = mDiagnoseBean!!.cmCode
                cmName = mDiagnoseBean!!.cmName
                mDiagnosisList.add(this)
            }
        }
        mAdapter.submitList(mDiagnosisList)
    }

    override fun setListener() {
        super.setListener()

        mBinding.llAddDiagnosis.setOnClickListener {
            mDiagnosisList.add(DiagnosticReq())
            mAdapter.submitList(mDiagnosisList)
        }

        // The position is stored before navigating so the later "icd10" event updates this row.
        mAdapter.addOnItemChildClickListener(R.id.llSelectIcd10) { _, _, position ->
            mCurrentPosition = position
            navigate(ICD10Activity::class.java)
        }

        mAdapter.addOnItemChildClickListener(R.id.tvDelete) { _, _, position ->
            mAdapter.removeAt(position)
            mAdapter.notifyDataSetChanged()
        }

        // A row with a null description saves nothing.
        mAdapter.addOnItemChildClickListener(R.id.llSaveTemplate) { adapter, _, position ->
            val diagnostic = adapter.items[position].diagnostic
            if (diagnostic != null) {
                mViewModel.saveTemplate(diagnostic)
            }
        }

        mAdapter.addOnItemChildClickListener(R.id.llSelectTemplate) { _, _, position ->
            mCurrentPosition = position
            // The popup is built once and then shown again on each later tap.
            if (mTemplatePopup == null) {
                mTemplatePopup = SelectTemplatePopup()
            }
            mTemplatePopup!!.show(supportFragmentManager, mTemplatePopup!!.tag)
        }

        mBinding.btnConfirm.setOnClickListener {
            val diagnosisList = mAdapter.items
            // Rows are checked in order, and for each row the ICD code is checked before the
            // description. With two rows where row 1 has no icdCode, only the ICD toast appears
            // and makeDiagnosis is never called. Only null fails these checks, so an empty string
            // passes.
            diagnosisList.forEach {
                if (it.icdCode == null) {
                    showToast("请选择ICD-10诊断")
                    return@setOnClickListener
                }
                if (it.diagnostic == null) {
                    showToast("请填写诊断描述")
                    return@setOnClickListener
                }
            }
            // mAdmId!! throws if the intent had no "adm_id" extra.
            mViewModel.makeDiagnosis(this, mAdmId!!, diagnosisList)
        }

    }

    /**
     * Back presses and outside taps cannot close this dialog. Confirm saves "yes" and cancel saves
     * "no" through saveMzBxFlag, and the popup's back() calls onBackPress on this activity.
     */
    private fun showConfirmPatientInfoDialog(msg: String, subMsg: String) {
        val confirmPatientInfoPopup = ConfirmPatientInfoPopup(
            context = this,
            msg = msg,
            subMsg = subMsg,
            confirmListener = {
                mViewModel.saveMzBxFlag(mAdmId!!, "yes")
            },
            cancelListener = {
                mViewModel.saveMzBxFlag(mAdmId!!, "no")
            },
            backPress = object : ConfirmPatientInfoPopup.IBackPressed {
                override fun back() {
                    onBackPress()
                }
            }
        )
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(confirmPatientInfoPopup)
            .show()
    }
}
