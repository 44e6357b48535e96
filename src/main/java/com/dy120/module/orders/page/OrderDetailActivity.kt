/*
 * Shows one order's details, fetched by the admission id passed in as the "adm_id" extra.
 * `initRequest` asks the view model for the detail, and each result arriving through `orderDetail`
 * is drawn by `bindData`, which also records the service type that the appeal screen needs. The
 * refund and appeal buttons forward the same id to their screens. A "updateMyOrderList" event on
 * LiveEventBus re-runs the query, so the page redraws with fresh data.
 */
package com.dy120.module.orders.page

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.TimeUtils
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.patient.OrderDetailRes
import com.dy120.module.orders.R
import com.dy120.module.orders.databinding.OrderActivityDetailBinding
import com.dy120.module.orders.vm.OrderDetailVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailActivity : BaseActivity<OrderActivityDetailBinding, OrderDetailVm>() {
    /**
     * Order id read from the launch intent; while null, `initRequest` sends no query and the page
     * stays empty.
     */
    private var mAdmId: String? = null
    /**
     * Set only by `bindData`, so tapping appeal before the first load passes a null "type" extra.
     */
    private var mServType: Int? = null
    override val mViewModel: OrderDetailVm by viewModel()


    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmId = intent.getStringExtra("adm_id")
        setBarTitle("订单详情")
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.orderDetail.observe(this) {
            bindData(it!!)
        }
        // Any post on this key, whatever its Boolean value, re-fetches the detail, so changes made
        // elsewhere (for example by a refund or appeal) show here.
        LiveEventBus.get<Boolean>("updateMyOrderList").observe(this) {
            initRequest()
        }
    }

    override fun initRequest() {
        mAdmId?.let { mViewModel.queryOrderDetail(it) }
    }

    /**
     * Both click handlers read the fields at click time rather than at registration, so they use
     * the id and service type current when tapped.
     */
    override fun setListener() {
        super.setListener()
        mBinding.tvApplyRefund.setOnClickListener {
            startActivity(Intent(this, ApplyRefundActivity::class.java).apply {
                putExtra("adm_id", mAdmId)
            })
        }
        mBinding.tvAppeal.setOnClickListener {
            startActivity(Intent(this, AppealActivity::class.java).apply {
                putExtra("adm_id", mAdmId)
                putExtra("type", mServType)
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(bean: OrderDetailRes) {
        mServType = bean.servType
        // 患者信息
        mBinding.tvPatientName.text = bean.patientName
        mBinding.tvAge.text = bean.age.toString() + "岁"
        val genderResId = PortraitUtils.getGenderImage(bean.gender)
        Coil.imageLoader(mBinding.ivGender.context)
            .enqueue(ImageRequest.Builder(mBinding.ivGender.context).data(genderResId).target(mBinding.ivGender).build())
        mBinding.tvDescription.text = bean.description

        // 问诊信息
        mBinding.tvOrganName.text = bean.organName
        mBinding.tvDepartment.text = bean.deptName

        // 处方信息
        if (bean.diagnosticDesc != null) {
            mBinding.tvDiagnosis.text = bean.diagnosticDesc
        }
        if (bean.startTime != null) {
            // `startTime` is treated as epoch milliseconds and shown as a date only.
            mBinding.tvCreateTime.text = TimeUtils.millis2String(bean.startTime!!.toLong(), "yyyy年MM月dd日")
        }

        // 订单信息
        mBinding.tvOrderNum.text = bean.dealSeq
        // A null time gives null text, which clears the view instead of keeping the old value.
        mBinding.tvCreateOrderDate.text = bean.createOrderTime?.let { TimeUtils.millis2String(it.toLong(), "yyyy-MM-dd HH:mm") }
        mBinding.tvPayWay.text = bean.payMethod
        mBinding.tvPayDate.text = bean.payTime?.let { TimeUtils.millis2String(it.toLong(), "yyyy-MM-dd HH:mm") }

        mBinding.tvPayAmount.text = "${bean.payAmount.roundHalfUp()}元"

        mBinding.tvOrderState.text = bean.statusDesc

        // The refusal message takes precedence over the combined status text; with neither present
        // the line is blanked so a previous load's text does not linger.
        if (bean.message.isNotNullOrEmpty()) {
            mBinding.tvOrderDesc.text = "拒绝理由：" + bean.message
        } else if (bean.orderAndAdmStatusDesc.isNotNullOrEmpty()) {
            mBinding.tvOrderDesc.text = bean.orderAndAdmStatusDesc
        } else {
            mBinding.tvOrderDesc.text = ""
        }

        // Status codes not listed here change neither the icon nor the bottom bar, so both keep
        // the layout or earlier state.
        when (bean.status) {
            2, 9 -> {
                mBinding.llBottom.visibility = VISIBLE
                mBinding.ivStatus.setImageResource(R.drawable.order_ic_order_doing)
            }
            3, 10 -> {
                mBinding.llBottom.visibility = VISIBLE
                mBinding.ivStatus.setImageResource(R.drawable.order_ic_order_done)
            }
            7, 8 -> {
                mBinding.llBottom.visibility = VISIBLE
                mBinding.ivStatus.setImageResource(R.drawable.order_ic_refund_doing)
            }
            4, 5, 6 -> {
                mBinding.ivStatus.setImageResource(R.drawable.order_ic_refund_done)
                mBinding.llBottom.visibility = GONE
            }
        }
        // Only an exact 0 hides the refund button; any other value, including null, shows it.
        if (bean.canRefundDirect == 0) {
            mBinding.tvApplyRefund.visibility = GONE
        } else {
            mBinding.tvApplyRefund.visibility = VISIBLE
        }
        // An order already appealed (or not open to one) answers canAppeal false.
        mBinding.tvAppeal.visibility = if (bean.canAppeal == false) GONE else VISIBLE
    }

}
