/*
 * Shows a medicine cart bar whose state lives in MedicineCartVm. The ids read from the arguments
 * go partly to the view model and partly into the submit intent. Each priceAndAmount update
 * redraws the price, the item badge and whether submit is enabled. Tapping the cart opens a
 * CartPopup, whose edit, delete and clear callbacks lead back to the view model. Submitting either
 * opens ConfirmPrescriptionActivity with the cart or, with no diagnosis yet, offers to go and make
 * one.
 */
package com.dy120.module.prescription.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.SpanUtils
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresFragmentMedicineCartBinding
import com.dy120.module.prescription.vm.MedicineCartVm
import com.dy120.module.prescription.widget.CartPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Made with newInstance, which puts the three ids into the arguments; the constructor stays public
 * so the fragment can be restored.
 */
class MedicineCartFragment :
        BaseFragment<PresFragmentMedicineCartBinding, MedicineCartVm>() {

    /**
     * Resolved lazily through Koin on first access.
     */
    override val mViewModel by viewModel<MedicineCartVm>()

    /**
     * Stays null until afterCreate registers it, so an edit requested before then does nothing
     * because of the safe call.
     */
    private var usageLauncher: ActivityResultLauncher<Medicine>? = null

    private var mAdmId: String? = null
    private var mCardId: String? = null
    private var mServCode: String? = null
    private var mCartPopup: CartPopup? = null
    /**
     * Public and only read here; while it is false, submit shows the diagnosis prompt instead of
     * confirming.
     */
    var mHasDiagnose = false

    companion object {
        /**
         * The argument keys must match those read back in afterCreate.
         */
        fun newInstance(
                admId: String,
                cardId: String,
                servCode: String
        ): MedicineCartFragment {
            val fragment = MedicineCartFragment()
            val args = Bundle()
            args.putString("adm_id", admId)
            args.putString("card_id", cardId)
            args.putString("serv_code", servCode)
            fragment.arguments = args

            return fragment
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Each id is null if the fragment was built without newInstance.
        mAdmId = arguments?.getString("adm_id")
        mCardId = arguments?.getString("card_id")
        mServCode = arguments?.getString("serv_code")

        // Only the adm id goes to the view model; the card id and serv code are kept for the
        // submit intent.
        mViewModel.mAdmId = mAdmId

        // Registered on the activity's registry under key "data" with this fragment as lifecycle
        // owner; a null result adds nothing, and a non-null one goes through the same
        // addSingle2Cart path as a new medicine.
        usageLauncher =
                requireActivity().activityResultRegistry.register(
                        "data",
                        this,
                        MyActivityResultContract()
                ) { result ->
                    if (result != null) {
                        mViewModel.addSingle2Cart(requireActivity(), result)
                    }
                }
    }

    /**
     * 添加药品到处方
     */
    fun add(items: List<Medicine>) {
        mViewModel.add(items)
    }

    fun addSingle2Cart(item: Medicine) {
        mViewModel.addSingle2Cart(requireActivity(), item)
    }

    fun addBatch2Cart(items: List<Medicine>) {
        mViewModel.addBatch2Cart(requireActivity(), items)
    }

    fun clearCart() {
        mViewModel.clear()
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.priceAndAmount.observe(this) {
            // Relies on the price text containing a decimal point: "12.50" becomes ["12", "50"]
            // and shows as ¥12.50, with the 12 set at 22sp.
            val display = it.first.split(".")
            SpanUtils.with(mBinding.tvPrice)
                    .append("¥")
                    .append(display[0])
                    .setFontSize(22, true)
                    .append(".")
                    .append(display[1])
                    .create()

            // The second value is the item count; zero or below hides the badge and disables
            // submit.
            if (it.second > 0) {
                mBinding.tvMedicinesCount.visibility = View.VISIBLE
                mBinding.tvMedicinesCount.text = "${it.second}"
                mBinding.btnSubmit.setEnableClick(true)
            } else {
                mBinding.tvMedicinesCount.visibility = View.GONE
                mBinding.btnSubmit.setEnableClick(false)
            }
        }
    }

    override fun initRequest() {
        // The purposes of use an authorised antibiotic needs before it is added.
        mViewModel.queryAntibioticMethod()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the cart from the cache on every resume.
        mViewModel.getCache()
    }

    override fun setListener() {
        super.setListener()

        mBinding.cartLayout.setOnClickListener {
            // A new popup is built on each tap and replaces the one stored before.
            mCartPopup =
                    CartPopup(
                            requireContext(),
                            object : CartPopup.ICartPopupCallback {
                                override fun modify(medicine: Medicine) {
                                    // Sends the medicine to the usage editor; the edited result
                                    // comes back through the callback registered in afterCreate.
                                    usageLauncher?.launch(medicine)
                                }

                                override fun delete(position: Int) {
                                    mViewModel.delete(position)
                                }

                                override fun clear() {
                                    mViewModel.clear()
                                }
                            }
                    )
            // Shown above the tapped cart layout.
            XPopup.Builder(requireActivity())
                    .atView(it)
                    .popupPosition(PopupPosition.Top)
                    .watchView(mBinding.btnSubmit)
                    .asCustom(mCartPopup!!)
                    .show()
        }

        mBinding.btnSubmit.setOnClickListener {
            if (mHasDiagnose) {
                val intent = Intent(requireContext(), ConfirmPrescriptionActivity::class.java)
                intent.putExtra("adm_id", mAdmId)
                intent.putExtra("card_id", mCardId)
                intent.putExtra("serv_code", mServCode)
                // The whole cart list travels under the "data" extra.
                intent.putExtra("data", mViewModel.mCartList)
                startActivity(intent)
            } else {
                PopupManager.showCenterConfirm(
                        requireActivity(),
                        "提示",
                        "当前问诊记录未下诊断，确定现在去下诊断？",
                        confirmListener = { RouteNav.navMakeDiagnosis(mAdmId!!) }
                )
            }
        }
    }
}
