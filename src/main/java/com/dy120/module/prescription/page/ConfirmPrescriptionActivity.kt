/*
 * Shows medicines passed in through the intent as an editable list, keeps the item count and total
 * price in step with it, and submits the list with a remark for the admission. Editing goes
 * through a result launcher registered in afterCreate, while mEditPosition records which row the
 * returned medicine replaces. On submit, the mos drug ids LiveData either closes the page at once
 * when null or starts verifyCa. A CA result with unique ids starts CAHelper.sign, and success
 * there or getSignComplete opens the chat and closes.
 */
package com.dy120.module.prescription.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import coil.Coil
import coil.request.ImageRequest
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.common.widget.popup.IConfirmCallback
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresActivityConfirmPrescriptionBinding
import com.dy120.module.prescription.page.adapter.ConfirmPresAdapter
import com.dy120.module.prescription.vm.ConfirmPrescriptionVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class ConfirmPrescriptionActivity : BaseActivity<PresActivityConfirmPrescriptionBinding, ConfirmPrescriptionVm>() {
    override val mViewModel by viewModel<ConfirmPrescriptionVm>()
    private val mData: ArrayList<Medicine> by lazy { intent.getSerializableExtra("data") as ArrayList<Medicine> }
    /**
     * Admission id used to load the record, to submit, and to open the chat.
     */
    private val mAdmId: String by lazy { intent.getStringExtra("adm_id")!! }
    private val mAdapter by lazy { ConfirmPresAdapter() }
    /**
     * Row being edited, or -1 when none; the result callback uses it to know which item to
     * replace.
     */
    private var mEditPosition = -1
    private var usageLauncher: ActivityResultLauncher<Medicine>? = null
    var mCardId: String? = null
    var mServCode: String? = null

    /**
     * 计算药品总价和药品种类数量
     */
    private fun calculateAmountAndPrice(medicine: List<Medicine>?) {
        // Scale 2 keeps an empty list shown as "0.00"; for 12.50 × 2 plus 3.00 × 1 the sum is
        // 28.00 and the count 2.
        var totalPrice = BigDecimal("0.00")
        var totalNum = 0
        medicine?.takeIf { it.isNotEmpty() }?.let {
            it.forEach {
                // Items with a null amount add nothing to the price but still count in totalNum,
                // which is the list size.
                it.amount?.let { amount ->
                    totalPrice = totalPrice.add(it.getPrice().multiply(BigDecimal(amount)))
                }
            }
            totalNum = it.size
        }
        mBinding.tvTotalNum.text = totalNum.toString()
        mBinding.tvTotalPrice.text = totalPrice.toString()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("确认处方")
        mCardId = intent.getStringExtra("card_id")
        mServCode = intent.getStringExtra("serv_code")
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.submitList(mData)

        calculateAmountAndPrice(mData)
        // The callback drops a null result, then recomputes the line total, replaces the row and
        // refreshes the totals.
        usageLauncher = activityResultRegistry.register(
            "data", MyActivityResultContract()
        ) {
            it?.let {
                // Skips the result when no row was chosen or the chosen row no longer exists after
                // deletions.
                if (mEditPosition == -1 || mEditPosition >= mAdapter.itemCount) return@register
                // The line total is what the submit sums, so it follows the edited amount.
                it.amount?.let { amount -> it.totalPrice = it.getPrice().multiply(BigDecimal(amount)) }
                mAdapter.set(mEditPosition, it)
                mAdapter.notifyItemChanged(mEditPosition)
                calculateAmountAndPrice(mAdapter.items)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getAdmission().observe(this) {
            // The patient header is filled only when hasDiagnose is 1; otherwise the views keep
            // their layout values.
            if (it.hasDiagnose == 1) {
                mBinding.tvDiagnosisDesc.text = it.diagnostic
                mBinding.tvPatientName.text = it.patientName
                mBinding.tvAge.text = "${it.age}岁"
                val ivGender = mBinding.ivGender
                Coil.imageLoader(ivGender.context).enqueue(
                    ImageRequest.Builder(ivGender.context)
                        .data(PortraitUtils.getGenderImage(it.gener))
                        .target(ivGender)
                        .build()
                )
            }
        }
        // A null value means nothing needs signing, so the page shows success and closes without
        // the CA step.
        mViewModel.getMosDrugIds().observe(this) {
            if (it == null) {
                showToast("发送成功")
                closeAfterSubmit()
                return@observe
            }
            mViewModel.verifyCa(it)
        }
        mViewModel.getCaRes().observe(this) { verifyRes ->
            verifyRes?.uniqueIds?.takeIf { it.isNotEmpty() }?.let {
                CAHelper.sign(this@ConfirmPrescriptionActivity, it.toMutableList()) {
                    // Code 1 is success; any other code shows the returned message and keeps the
                    // page open.
                    if (it.code == 1) {
                        showToast("签章成功,请等待后台数据同步")
                        RouteNav.navChat(mAdmId, mCardId!!, mServCode!!)
                        closeAfterSubmit()
                    } else {
                        showToast(it.message!!)
                    }
                }
            }
        }
        // Completes submission without the CAHelper step, reaching the same chat and close as a
        // successful signature.
        mViewModel.getSignComplete().observe(this) {
            RouteNav.navChat(mAdmId, mCardId!!, mServCode!!)
            closeAfterSubmit()
        }
    }

    /**
     * The prescription is in: the prescribing screen (which empties the cart) and this page close.
     */
    private fun closeAfterSubmit() {
        LiveEventBus.get<Boolean>("closeMedicinePage").post(true)
        finish()
    }

    override fun initRequest() {
        mViewModel.getAdmissionRecord(mAdmId)
    }

    override fun setListener() {
        super.setListener()
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                when {
                    s.isNullOrEmpty() -> {
                        // The counter shows the current length over 50, e.g. "12/50".
                        mBinding.tvInputLimitNum.text = "0/50"
                    }

                    else -> {
                        mBinding.tvInputLimitNum.text = s.length.toString() + "/50"
                    }
                }
            }

        })
        mBinding.llSaveTemplate.setOnClickListener {
            // The list is captured at the click; the copy passed to save2Template is taken only
            // when the name is confirmed.
            val list = mAdapter.items
            if (list.isEmpty()) return@setOnClickListener
            PopupManager.showInputPopup(this@ConfirmPrescriptionActivity,
                "存为模板", "", "请输入模板名称",
                callback = object : IConfirmCallback {
                    override fun confirm(item: String) {
                        mViewModel.save2Template(item, list.toMutableList())
                    }

                })
        }
        // Deletion is refused on the last remaining row, so the list can't be emptied from here.
        mAdapter.addOnItemChildClickListener(R.id.llDelete) { adapter, _, position ->
            if (adapter.items.size > 1) {
                adapter.removeAt(position)
                calculateAmountAndPrice(mAdapter.items)
            }
        }
        mAdapter.addOnItemChildClickListener(R.id.llEdit) { adapter, _, position ->
            usageLauncher?.launch(adapter.items[position] as Medicine)
            // The position is recorded right after launching; the result arrives later, so the
            // callback sees it.
            mEditPosition = position
        }
        mBinding.tvConfirm.setOnClickListener {
            if (mAdapter.items.isEmpty()) return@setOnClickListener
            // Sends a copy of the current rows with the remark text, which may be null or empty.
            mViewModel.obtainDrugAdvice(mAdmId, mBinding.etRemark.text?.toString(), mAdapter.items.toMutableList())
        }
    }
}
