/*
 * Collects a refund request for an order and sends it along one of two routes. The order detail
 * loaded by "adm_id" fills the patient views and copies admId, dealSeq and patientName into a
 * shared RequestRefundAuditReq. Its canRefundDirect flag goes into mType. The reason popup and the
 * remark box write into that same request object. On submit, type 2 sends the whole request object
 * for audit, and any other value sends a direct refund built from the id, the reason text and the
 * remark.
 */
package com.dy120.module.orders.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import coil.Coil
import coil.request.ImageRequest
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.patient.RequestRefundAuditReq
import com.dy120.module.orders.databinding.OrderActivityApplyRefundBinding
import com.dy120.module.orders.vm.ApplyRefundVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplyRefundActivity : BaseActivity<OrderActivityApplyRefundBinding, ApplyRefundVm>() {

    override val mViewModel: ApplyRefundVm by viewModel()

    /**
     * Starts at 1, so a submit before the order detail arrives takes the direct-refund branch.
     */
    private var mType: Int? = 1
    private var mAdmId: String? = null
    /**
     * Filled piece by piece by the detail observer, the reason popup and the remark watcher, and
     * read only when submitting on the audit route.
     */
    private var mReqAudit = RequestRefundAuditReq()

    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmId = intent.getStringExtra("adm_id")
        setBarTitle("申请退款")
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.orderDetail.observe(this) {
            mReqAudit.apply {
                admId = it.admId
                dealSeq = it.dealSeq
                patientName = it.patientName
            }

            mBinding.tvPatientName.text = it.patientName
            mBinding.tvAge.text = "${it.age}岁"
            val ivGender = mBinding.ivGender
            Coil.imageLoader(ivGender.context).enqueue(
                ImageRequest.Builder(ivGender.context)
                    .data(PortraitUtils.getGenderImage(it.gender))
                    .target(ivGender)
                    .build()
            )
            mBinding.tvDescription.text = it.description
            // Decides the route on submit: 2 sends mReqAudit for audit, and any other value,
            // including 1, sends a direct refund.
            mType = it.canRefundDirect //1:直接退款；2.特殊退款
        }

    }

    override fun initRequest() {
        // Reasons and order detail are requested separately, and the reason popup depends on the
        // first of these.
        mViewModel.queryRefundReason()
        mAdmId?.let { mViewModel.queryOrderDetail(it) }
    }

    override fun setListener() {
        super.setListener()

        mBinding.llSelectReason.setOnClickListener {

            // If the reason list has not loaded yet, the value is null and a tap does nothing.
            val data = mViewModel.refundReason.value
            data?.let {
                PopupManager.showBottomSelectPopup(
                    context = this,
                    title = "退款原因",
                    items = data,
                ) { _, item ->
                    mBinding.tvRefundReason.text = item
                    mReqAudit.refundReason = item
                }
            }

        }

        mBinding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Keeps mReqAudit.remark equal to the box's text, using "" when it is empty. The
            // counter shows the length out of 500; for example, 40 characters display "40/500".
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    mReqAudit.remark = ""
                    mBinding.tvLimit.text = "0/500"
                } else {
                    mBinding.tvLimit.text = "${editable?.length}/500"
                    mReqAudit.remark = editable.toString()
                }
            }
        })

        mBinding.btnSubmit.setOnClickListener {
            // Checks the label text rather than mReqAudit.refundReason. Both are set together in
            // the popup callback, so either shows whether a reason has been picked. The remark is
            // optional.
            if (mBinding.tvRefundReason.text.isNullOrEmpty()) {
                showToast("请选择退款原因")
            } else {
                if (mType == 2) {
                    mViewModel.requestRefundAudit(mReqAudit)
                } else {
                    mViewModel.requestRefund(
                        mAdmId!!,
                        mBinding.tvRefundReason.text.toString(),
                        mBinding.etReason.text?.toString()
                    )
                }
            }
        }
    }
}
