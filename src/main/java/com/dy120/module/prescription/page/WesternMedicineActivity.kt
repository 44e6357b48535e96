/*
 * Shows the medicine-picking screen for one admission. It reads ids from the launching intent and
 * puts three list fragments in a pager that the user can switch only through the radio group. When
 * admission id, card id and service code are all present, it also attaches a cart fragment.
 * initRequest loads the admission through the view model, and each admBean result refreshes the
 * diagnosis flag and summary text; the flag is also handed to the cart and to the search screen.
 * Event-bus messages reload the admission after a diagnosis, or clear the cart and close the page.
 */
package com.dy120.module.prescription.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.prescription.databinding.PresActivityWesternMedicineBinding
import com.dy120.module.prescription.vm.WesternMedicineVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class WesternMedicineActivity :
    BaseActivity<PresActivityWesternMedicineBinding, WesternMedicineVm>(){
    /**
     * Resolved lazily through Koin; afterCreate sets its mAdmId before initRequest asks it to load
     * the admission.
     */
    override val mViewModel: WesternMedicineVm by viewModel()

    private var mServType: Int? = null
    private var mAdmId: String? = null//就诊id
    private var mCardId: String? = null//患者id
    private var mServCode: String? = null//卡类型

    private var mOrganCode: String? = null//机构编码

    /**
     * Set to true only by updateDiagnosisRecord and never reset to false on this screen.
     */
    private var hasDiagnose = false//是否开过诊断


    //购物车
    var mCartFragment: MedicineCartFragment? = null


    override fun afterCreate(savedInstanceState: Bundle?) {

        // Pager order is fixed: index 0 common, 1 template, 2 history, matching the indices used
        // by the rgType listener.
        val list = mutableListOf<Fragment>()
        val bundle = intent
        if (bundle != null) {
            mServType = bundle.getIntExtra("type", 0)
            mAdmId = bundle.getStringExtra("adm_id")
            mCardId = bundle.getStringExtra("card_id")
            mServCode = bundle.getStringExtra("serv_code")

            mViewModel.mAdmId = mAdmId

            mOrganCode = bundle.getStringExtra("organCode")
            // The "id" extra goes only to HistoryFragment and is separate from the "adm_id" extra.
            val admId = bundle.getStringExtra("id")

            list.add(CommonFragment.newInstance(mAdmId!!))
            list.add(TemplateFragment.newInstance(mAdmId!!))
            list.add(HistoryFragment.newInstance(mOrganCode!!, admId!!))

            mBinding.viewPager.bindFragment(supportFragmentManager, lifecycle, list)
            // Swiping is off, so page changes come only from rgType.
            mBinding.viewPager.isUserInputEnabled = false

            // Without all three values, mCartFragment stays null and the later safe calls on it do
            // nothing.
            if (mAdmId != null && mCardId != null && mServCode != null) {
                mCartFragment =
                    MedicineCartFragment.newInstance(mAdmId!!, mCardId!!, mServCode!!)
                FragmentUtils.add(supportFragmentManager, mCartFragment!!, mBinding.flCart.id)
            }

        }

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.admBean.observe(this) {
            updateDiagnosisRecord(it)

        }

        //开过诊断
        LiveEventBus.get<Boolean>("makeDiagnosisSuccess").observe(this) {
            if (it) {
                // Reloading makes admBean emit again, so the new diagnosis flag and text reach
                // both the screen and the cart.
                mViewModel.admissionFindById(mAdmId!!)
            }
        }

        // Posted once the prescription is submitted: its drugs leave the cart.
        LiveEventBus.get<Boolean>("closeMedicinePage").observe(this) {
            // Runs for any posted value, true or false: the cart is cleared first, then the page
            // closes.
            mCartFragment?.clearCart()
            this.finish()
        }

    }

    override fun initRequest() {
        // With no admission id, admBean never emits and the diagnosis area keeps its layout state.
        if (mAdmId != null){
            mViewModel.admissionFindById(mAdmId!!)
        }
    }


    override fun setListener() {
        super.setListener()

        mBinding.llSearch.setOnClickListener {
            if (mCardId != null && mServCode != null) {
                // Passes hasDiagnose as it stands at click time.
                SearchActivity.start(
                    this,
                    mOrganCode!!,
                    mAdmId!!,
                    mCardId!!,
                    mServCode!!,
                    hasDiagnose
                )
            }
        }

        // Any checked id other than template or history, including the common button, shows page
        // 0.
        mBinding.rgType.setOnCheckedChangeListener { radioGroup, _ ->
            when (radioGroup.checkedRadioButtonId) {
                mBinding.rbTemplate.id -> {
                    mBinding.viewPager.setCurrentItem(1, false)
                }

                mBinding.rbHistory.id -> {
                    mBinding.viewPager.setCurrentItem(2, false)
                }

                else -> {
                    mBinding.viewPager.setCurrentItem(0, false)
                }
            }
        }
        mBinding.ivBack.setOnClickListener {
            this.finish()
        }
        mBinding.tvAddDiagnosis.setOnClickListener {
            RouteNav.navMakeDiagnosis(mAdmId!!)
        }
    }

    //更新诊断记录
    private fun updateDiagnosisRecord(t: AdmissionBean) {
        val builder = StringBuilder()
        // The cart gets the flag too, so both stay in step once a diagnosis exists.
        if (t.hasDiagnose == 1) {
            hasDiagnose = true
            mCartFragment?.mHasDiagnose = true
        }
        t.diagnosticList?.let {
            for (dia in it) {
                // Only entries with medicineType 0 reach the summary.
                if (dia.medicineType == 0) {
                    val icdName = dia.icdName
                    val diagnostic = dia.diagnostic
                    // Example: icdName "A" with diagnostic "B" gives "A(B)/", and an entry with
                    // only diagnostic "C" gives "C/", making "A(B)/C/". An entry with both fields
                    // empty adds nothing.
                    if (icdName != null && icdName.isNotEmpty()) {
                        builder.append(icdName)

                        if (diagnostic != null && diagnostic.isNotEmpty()) {
                            builder.append("(").append(diagnostic).append(")")
                        }
                        builder.append("/")
                    } else if (diagnostic != null && diagnostic.isNotEmpty()) {
                        builder.append(diagnostic).append("/")
                    }
                }
            }
        }
        if (builder.isNotEmpty()) {
            // Drops the trailing slash, so "A(B)/C/" becomes "A(B)/C".
            builder.deleteCharAt(builder.length - 1)
        }

        // When there is no diagnosis, the summary text is left as it was and only the add button
        // is shown.
        if (hasDiagnose) {
            mBinding.tvAddDiagnosis.visibility = View.GONE
            mBinding.tvDiagnosisDesc.text = builder
        } else {
            mBinding.tvAddDiagnosis.visibility = View.VISIBLE
        }
    }


}
