/*
 * Shows the medical order details for one admission: a patient header, the order list with
 * quantity and price totals, and a way to stop selected orders. afterCreate reads the admission id
 * and record status from the intent and attaches the adapter. initRequest asks the view model for
 * the admission and the order detail, and the LiveData observers in initObserve render them. Edit
 * mode is opened through a confirmation popup and closed either by cancel or by a true stopResult,
 * which also reloads the data. The selection state lives in each OrderItemsBean's isChecked flag,
 * inside the adapter's items.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.common.widget.popup.IConfirmCallback
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.examination.OrderItemsBean
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamActivityMedicalAdviceDetailBinding
import com.dy120.module.examination.page.adapter.MedicalAdviceDetailAdapter
import com.dy120.module.examination.vm.MedicalAdviceDetailVm
import com.dy120.module.examination.widget.StopMedicalAdvicePopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

/**
 * 功能：医嘱详情页
 */
class MedicalAdviceDetailActivity :
    BaseActivity<ExamActivityMedicalAdviceDetailBinding, MedicalAdviceDetailVm>() {

    /**
     * Comes from the "adm_id" extra. When it is null, initRequest loads nothing, but the record,
     * stop and confirm handlers still assert it non-null.
     */
    var mAdmissionId: String? = null
    /**
     * Taken from the "status" extra. A value of 1 opens the read-only record, and any other value,
     * including the default 0 when the extra is missing, opens the record editor.
     */
    private var mEmrOrderStatus = 0
    override val mViewModel by viewModel<MedicalAdviceDetailVm>()

    //检查列表
    private val mCheckAdapter by lazy {
        MedicalAdviceDetailAdapter()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("医嘱详情")
        mAdmissionId = intent.getStringExtra("adm_id")
        mEmrOrderStatus = intent.getIntExtra("status", 0)
        mBinding.rvList.adapter = mCheckAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // The header is filled only when hasDiagnose is 1. Otherwise the header views are left
        // untouched.
        mViewModel.admission.observe(this) {
            //  hasDiagnose 是否有诊断-有则展示
            if (1 == it.hasDiagnose) {
                //病人信息
                val ivPortrait = mBinding.ivPortrait
                Coil.imageLoader(ivPortrait.context).enqueue(
                    ImageRequest.Builder(ivPortrait.context)
                        .data(PortraitUtils.getPatientPortrait(it.gener))
                        .target(ivPortrait)
                        .build()
                )
                mBinding.tvRecordName.text = it.recordName
                mBinding.tvDescription.text = it.description
                mBinding.tvPatientName.text = it.patientName
                mBinding.tvAge.text = "${it.age}岁"
                val ivGender = mBinding.ivGender
                Coil.imageLoader(ivGender.context).enqueue(
                    ImageRequest.Builder(ivGender.context)
                        .data(PortraitUtils.getGenderImage(it.gener))
                        .target(ivGender)
                        .build()
                )
                mBinding.tvBeginDate.text = it.beginDate
            }
        }
        mViewModel.detailRes.observe(this) {
            //列表
            mCheckAdapter.submitList(it.orderItems)
            //底部统计
            val orderItems = it.orderItems
            // Totals are recomputed only for a non-empty list, so a null or empty list leaves the
            // previous totals on screen.
            if (!orderItems.isNullOrEmpty()) {
                var amountCountValue = BigDecimal("0")
                var priceCountValue = BigDecimal("0")
                for (bean in orderItems) {
                    // Each amount is wrapped in a BigDecimal before summing. For example, amounts
                    // 2 and 3 give 5. The sum is then shown through toInt, which drops any
                    // fraction.
                    amountCountValue = amountCountValue.add(BigDecimal(bean.amount))
                    priceCountValue = priceCountValue.add(bean.totalPrice)
                }
                mBinding.tvAmountCount.text = amountCountValue.toInt().toString()
                // The price total is shown through BigDecimal toString, so it keeps the scale of
                // the summed values: 12.50 plus 3.5 shows as 16.00.
                mBinding.tvPriceCount.text = priceCountValue.toString()
            }
        }
        mViewModel.stopResult.observe(this) {
            if (it!!) {
                // On a true result, the screen leaves edit mode just like cancel does, then
                // refetches both admission and detail so the list reflects the stopped orders.
                mCheckAdapter.isEditable = false
                mBinding.btnEdit.setVisibility(View.VISIBLE)
                mBinding.btnCancelEdit.visibility = View.GONE
                mBinding.btnStopAdvice.visibility = View.GONE
                initRequest()
            }
        }
    }

    override fun initRequest() {
        mAdmissionId?.let {
            mViewModel.getAdmission(it)
            mViewModel.queryMedicalOrderDetail(it)
        }
    }

    override fun setListener() {
        super.setListener()
        //多选
        mCheckAdapter.addOnItemChildClickListener(
            R.id.ivChecked
        ) { adapter: BaseQuickAdapter<OrderItemsBean, *>, _, position: Int ->
            val bean = adapter.items[position]
            val itemStatus = bean.itemStatus
            //3 已停医嘱
            if (null != itemStatus && 3 == itemStatus) {
                showToast("该医嘱已停止")
            } else {
                bean.isChecked = !bean.isChecked
                // Only this row is redrawn to show its new checked state.
                adapter.notifyItemChanged(position)
            }

        }
        //病历
        mBinding.btnMedicalRecord.setOnClickListener {
            if (1 == mEmrOrderStatus) {
                //查看病历
                RouteNav.navEmrDetail(mAdmissionId!!, organCode = LoginHelper.getOrganCode())
            } else {
                //编辑病历
                RouteNav.navEditEmr(mAdmissionId!!, organCode = LoginHelper.getOrganCode())
            }
        }
        //停医嘱二次确认弹窗
        val popup = StopMedicalAdvicePopup(this) {
            // This runs when the popup invokes its callback. isEditable affects every row, so the
            // whole list is refreshed afterwards.
            mCheckAdapter.isEditable = true
            mBinding.btnEdit.setVisibility(View.GONE)
            mBinding.btnCancelEdit.visibility = View.VISIBLE
            mBinding.btnStopAdvice.visibility = View.VISIBLE
            //刷新列表
            mCheckAdapter.notifyDataSetChanged()
        }
        //编辑
        mBinding.btnEdit.setOnClickListener {
            // The same popup instance, built once in setListener, is reused on every click.
            XPopup.Builder(this)
                .asCustom(popup)
                .show()
        }
        //取消编辑
        mBinding.btnCancelEdit.setOnClickListener {
            // The isChecked flags are not reset here, so earlier selections are still present the
            // next time edit mode opens.
            mCheckAdapter.isEditable = false
            mBinding.btnEdit.setVisibility(View.VISIBLE)
            mBinding.btnCancelEdit.visibility = View.GONE
            mBinding.btnStopAdvice.visibility = View.GONE
            //刷新列表
            mCheckAdapter.notifyDataSetChanged()
        }
        //停医嘱提交
        mBinding.btnStopAdvice.setOnClickListener {
            //停医嘱id集合
            val list = ArrayList<String>()
            // Collects the oeOrderId of every checked item, asserting each id is non-null.
            for (bean in mCheckAdapter.items) {
                if (bean.isChecked) {
                    list.add(bean.oeOrderId!!)
                }
            }
            //未选择医嘱，不可停医嘱
            if (list.isEmpty()) {
                // Nothing is sent when no item is selected.
                showToast("请选择检查")
                return@setOnClickListener
            }
            //登录密码校验
            PopupManager.showInputPopup(
                this,
                "停医嘱",
                hintText = "请输入登录密码", callback = object : IConfirmCallback {
                    override fun confirm(item: String) {
                        // The text typed into the input popup is passed as the password, along
                        // with the admission id and the selected order ids. The outcome comes back
                        // through stopResult.
                        mViewModel.stopMedicalOrder(mAdmissionId!!, list, item)
                    }
                })
        }
    }
}
