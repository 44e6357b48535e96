package com.dy120.module.diagnosis.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.diagnosis.databinding.DiagnosisActivityIcd10Binding
import com.dy120.module.diagnosis.vm.ICD10Vm
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks an ICD-10 diagnosis: page 0 shows the doctor's common diagnoses, page 1 the search
 * results. Both pages share this activity's ICD10Vm; a pick is posted on "icd10" by the page.
 */
class ICD10Activity : BaseActivity<DiagnosisActivityIcd10Binding, ICD10Vm>() {

    override val mViewModel: ICD10Vm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("ICD-10诊断")
        val fragments = mutableListOf<Fragment>(ICD10SearchCommonFragment(), ICD10SearchFragment())
        mBinding.vp2.bindFragment(supportFragmentManager, lifecycle, fragments)
        // Pages change only through the search bar.
        mBinding.vp2.isUserInputEnabled = false
    }

    override fun setListener() {
        super.setListener()
        mBinding.tvSearch.setOnClickListener {
            val key = mBinding.etSearch.text?.toString()?.trim()
            if (key.isNullOrEmpty()) return@setOnClickListener
            mViewModel.getICD10(key, 1)
            mBinding.vp2.currentItem = 1
        }
        mBinding.ivClearSearch.setOnClickListener {
            mBinding.etSearch.setText("")
            mBinding.vp2.currentItem = 0
        }
    }
}
