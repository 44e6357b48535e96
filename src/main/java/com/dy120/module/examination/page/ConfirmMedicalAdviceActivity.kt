/*
 * Lets the user review the examination items handed to it by start() and then submit them or save
 * them as a template. The list arrives as a Serializable extra, is copied, and is shown in the
 * adapter, where rows can be deleted. Submit and save both read the adapter's current items, so
 * only rows still on screen are sent to the view model. Patient details are requested by admission
 * id and shown when the observed admission reports a diagnosis.
 */
package com.dy120.module.examination.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import coil.Coil
import coil.request.ImageRequest
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.common.widget.popup.IConfirmCallback
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.examination.R
import com.dy120.module.examination.bean.ShoppingCartBean
import com.dy120.module.examination.databinding.ExamActivityConfirmMedicalAdviceBinding
import com.dy120.module.examination.page.adapter.ConfirmMedicalOrderAdapter
import com.dy120.module.examination.vm.ConfirmMedicalAdviceVm
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

/***
 * 确认医嘱
 */
class ConfirmMedicalAdviceActivity : BaseActivity<ExamActivityConfirmMedicalAdviceBinding, ConfirmMedicalAdviceVm>() {
    companion object {
        /**
         * The extra keys here must match the strings read by the lazy properties below, and the
         * list travels as a Serializable extra.
         */
        fun start(context: Context, organCode: String, admId: String, data: CopyOnWriteArrayList<ShoppingCartBean>) {
            context.startActivity(
                Intent(context, ConfirmMedicalAdviceActivity::class.java).apply {
                    putExtra("organCode", organCode)
                    putExtra("adm_id", admId)
                    putExtra("data", data)
                },
            )
        }
    }

    /**
     * Because of `!!`, opening this screen without these extras throws on first access, so start()
     * is the expected entry point.
     */
    private val mOrganCode: String by lazy { intent.getStringExtra("organCode")!! }
    private val mAdmId: String by lazy { intent.getStringExtra("adm_id")!! }
    /**
     * Copies the deserialized list into a new ArrayList, so the adapter does not hold the instance
     * read from the Intent; the cast is unchecked.
     */
    private val mData: ArrayList<ShoppingCartBean> by lazy { ArrayList(intent.getSerializableExtra("data") as List<ShoppingCartBean>) }

    override val mViewModel: ConfirmMedicalAdviceVm by viewModel()
    private val mAdapter: ConfirmMedicalOrderAdapter by lazy { ConfirmMedicalOrderAdapter() }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("确认医嘱")

        mBinding.recyclerView.setAdapter(mAdapter)
        mAdapter.submitList(mData)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.admission.observe(this) {
            // Views are filled only when hasDiagnose equals 1; any other value leaves them at
            // their layout defaults.
            if (1 == it.hasDiagnose) {
                mBinding.tvDiagnosis.text = it.diagnostic
                mBinding.tvPatientName.text = it.patientName
                mBinding.tvAge.text = "${it.age}岁"
                val ivGender = mBinding.ivGender
                // The image is chosen from the `gener` field and loaded into ivGender
                // asynchronously through Coil.
                val genderImage = PortraitUtils.getGenderImage(it.gener)
                Coil.imageLoader(ivGender.context)
                    .enqueue(ImageRequest.Builder(ivGender.context).data(genderImage).target(ivGender).build())
            }
        }
    }

    override fun initRequest() {
        mViewModel.getAdmissionRecord(mAdmId)
    }

    override fun setListener() {
        super.setListener()
        // Removing a row changes the adapter's items, which are what submit and save read, so
        // deleted items are never sent.
        mAdapter.addOnItemChildClickListener(R.id.llDelete) { adapter, _, position -> adapter.removeAt(position) }

        mBinding.btnSubmit.setOnClickListener {
            // When every row has been deleted, the click does nothing.
            if (mAdapter.items.isNotEmpty()) {
                mViewModel.submitInspection(mAdmId, mAdapter.items)
            }
        }

        mBinding.btnSaveTemplate.setOnClickListener {
            if (mAdapter.items.isNotEmpty()) {
                // The text entered in the popup becomes the template name passed to
                // saveCheckTemplate.
                PopupManager.showInputPopup(this@ConfirmMedicalAdviceActivity, "模板名称", null, "请输入模板名称", false, false, object : IConfirmCallback {
                    override fun confirm(item: String) {
                        mViewModel.saveCheckTemplate(mAdapter.items, item)
                    }
                })
            }
        }
    }
}
