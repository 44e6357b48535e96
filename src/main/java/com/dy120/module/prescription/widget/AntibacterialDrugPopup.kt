/*
 * Shows one medicine's name, spec, price and antibiotic level in a bottom sheet, then collects two
 * answers: the yes/no radio pair and a purpose picked from a second bottom list. The picked
 * purpose's id lives in mPurposesId, which the picker writes and the confirm button reads. Every
 * change to either answer reruns updateConfirm, so the button's state always follows both answers.
 */
package com.dy120.module.prescription.widget

import android.app.Activity
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.AntibioticMethodRes
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresPopupAntibacterialDrugBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * Asks, before an authorised antibiotic is added, whether it goes to review (yes 1, no 0) and for
 * which purpose of use, one of [methods]. Confirm is enabled once both are chosen and hands them
 * to [callback]: the status and the chosen purpose's id.
 */
class AntibacterialDrugPopup(
    activity: Activity,
    private val medicine: Medicine,
    private val methods: List<AntibioticMethodRes>,
    private val callback: IConfirmCallback
) : BottomPopupView(activity) {

    /**
     * Stays null until a purpose with a non-null id is picked. While it is null, updateConfirm
     * passes false to setEnableClick.
     */
    private var mPurposesId: String? = null

    override fun getImplLayoutId(): Int = R.layout.pres_popup_antibacterial_drug

    override fun onCreate() {
        super.onCreate()
        val binding = PresPopupAntibacterialDrugBinding.bind(getChildAt(0))
        binding.tvMedicineName.text = medicine.drugName ?: medicine.commonName
        binding.tvMedicineSpec.text = medicine.drugSpec
        binding.tvPrice.text = "¥${medicine.getPrice().roundHalfUp()}"
        // Any level other than 1 to 4 leaves the label empty.
        binding.tvAntibiotic.text = when (medicine.antibioticLevel) {
            1 -> "一线抗生素"
            2 -> "二线抗生素"
            3 -> "三线抗生素"
            4 -> "四线抗生素"
            else -> ""
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> updateConfirm(binding) }
        binding.llPurposes.setOnClickListener {
            // Finds the current purpose so the picker reopens with it preselected. With no pick
            // this gives -1, which takeIf turns into null. Choosing a method whose id is null sets
            // mPurposesId back to null, and confirm stays off.
            val index = methods.indexOfFirst { it.id != null && it.id == mPurposesId }
            PopupManager.showBottomSelectPopup(
                context, "用药目的", methods.map { it.desc ?: "" }, index.takeIf { it >= 0 }
            ) { position, text ->
                mPurposesId = methods[position].id
                binding.tvPurposes.text = text
                updateConfirm(binding)
            }
        }
        // Sets the button's first state before either answer is given.
        updateConfirm(binding)
        binding.btnConfirm.setOnClickListener {
            // Every state other than rbYes being checked sends 0.
            val status = if (binding.rbYes.isChecked) 1 else 0
            // The !! throws if mPurposesId is null at the moment of the click.
            callback.confirm(status, mPurposesId!!)
            dismiss()
        }
    }

    private fun updateConfirm(binding: PresPopupAntibacterialDrugBinding) {
        val answered = binding.rbYes.isChecked || binding.rbNo.isChecked
        binding.btnConfirm.setEnableClick(answered && mPurposesId != null)
    }

    interface IConfirmCallback {
        fun confirm(status: Int, purposesId: String)
    }
}
