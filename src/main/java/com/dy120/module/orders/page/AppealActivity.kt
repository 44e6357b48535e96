/*
 * Shows an admission's patient summary and lets the user submit an appeal for it. The intent's
 * "adm_id" and "type" extras are read into fields, the admission is fetched by that id, and the
 * observer fills the patient views when the result arrives. A reason box keeps a live character
 * counter, and the submit button sends the id, the typed text and the service type to the view
 * model.
 */
package com.dy120.module.orders.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import coil.Coil
import coil.request.ImageRequest
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.orders.databinding.OrderActivityAppealBinding
import com.dy120.module.orders.vm.AppealVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppealActivity : BaseActivity<OrderActivityAppealBinding, AppealVm>() {

    override val mViewModel: AppealVm by viewModel()

    private var mServType: Int? = null
    private var mAdmId: String? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("申诉")
        // getIntExtra falls back to -1 when "type" is absent, so mServType holds a number and is
        // not null from here on.
        mServType = intent.getIntExtra("type", -1)
        mAdmId = intent.getStringExtra("adm_id")
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.admission.observe(this) {
            mBinding.tvPatientName.text = it.patientName
            mBinding.tvAge.text = "${it.age}岁"
            val ivGender = mBinding.ivGender
            Coil.imageLoader(ivGender.context).enqueue(
                ImageRequest.Builder(ivGender.context)
                    .data(PortraitUtils.getGenderImage(it.gener))
                    .target(ivGender)
                    .build()
            )
            mBinding.tvDescription.text = it.description
        }
    }

    /**
     * Nothing is fetched when "adm_id" was not passed, and the patient views stay empty.
     */
    override fun initRequest() {
        mAdmId?.let { mViewModel.getAdmission(it) }
    }

    override fun setListener() {
        super.setListener()

        mBinding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the current length against 500; for example, 12 typed characters display
            // "12/500". The counter only reports the length and does not block longer text.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    mBinding.tvLimit.text = "0/500"
                } else {
                    mBinding.tvLimit.text = "${editable?.length}/500"
                }
            }
        })

        // Only an empty reason is rejected. The !! on mAdmId expects the "adm_id" extra to have
        // been supplied.
        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.etReason.text.isNullOrEmpty()) {
                showToast("请输入申诉内容")
            } else {
                mViewModel.addAppeal(
                    mAdmId!!,
                    mBinding.etReason.text.toString(),
                    mServType!!
                )
            }
        }
    }
}
