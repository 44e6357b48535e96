/*
 * Shows the CA certificate and signature-stamp status for one organ code, and lets the user
 * download, delete, update or refresh it. initRequest asks the view model for CA info. The
 * caUserInfo observer turns deviceFit and existsStamp into a UIState, which is posted to uiState
 * and rendered by updateUI. Click handlers call CAHelper or the view model, and reload CA info
 * when a download succeeds or a stamp is set. Because states are posted, rendering happens later
 * on the main thread, so uiState.value may lag just after a post.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import coil.load
import com.dy120.lib.base.utils.ConvertUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.work.databinding.WorkActivityCaAuthBinding
import com.dy120.module.work.vm.CAManagerVm
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * CA认证页面
 */
class CAAuthActivity : BaseActivity<WorkActivityCaAuthBinding, CAManagerVm>() {

    override val mViewModel: CAManagerVm by viewModel()

    /**
     * Has no value until the first post, so the CA row click treats an unset state like DEFAULT
     * and starts a download.
     */
    private val uiState = MutableLiveData<UIState>()
    /**
     * Filled from the "organCode" extra in afterCreate; null if the activity was started without
     * that extra.
     */
    private var mOrganCode: String? = null

    // 定义Ui状态
    enum class UIState {
        DEFAULT, NO_SIGN, HAS_CA_SIGN
    }

    /**
     * Both signed states show the delete label and the expiry row; only HAS_CA_SIGN shows the
     * stamp, decoded from the base64 that CAHelper stores.
     */
    private fun updateUI(state: UIState) {
        when (state) {
            UIState.NO_SIGN -> {
                mBinding.caNameText.text = "删除"
                mBinding.expirationDateLayout.isVisible = true
                mBinding.signImageLayout.isVisible = false
                mBinding.signNameText.text = "去设置"
            }

            UIState.HAS_CA_SIGN -> {
                mBinding.caNameText.text = "删除"
                mBinding.expirationDateLayout.isVisible = true
                mBinding.signNameText.text = "修改签章"
                mBinding.signImageLayout.isVisible = true
                mBinding.signImage.load(ConvertUtils.base64ToBitmap(CAHelper.getSignStamp(this@CAAuthActivity)))
            }

            UIState.DEFAULT -> {
                mBinding.caNameText.text = "去下载"
                mBinding.expirationDateLayout.isVisible = false
                mBinding.signImageLayout.isVisible = false
                mBinding.signNameText.text = "去设置"
            }
        }
    }

    companion object {
        fun start(context: Context, organCode: String) {
            context.startActivity(Intent(context, CAAuthActivity::class.java).apply {
                putExtra("organCode", organCode)
            })
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("CA认证")
        mOrganCode = intent.getStringExtra("organCode")
    }

    override fun initObserve() {
        super.initObserve()
        uiState.observe(this) { state ->
            updateUI(state)
        }
        // A null image hides the stamp row; otherwise the base64 is decoded into the same image
        // view that updateUI fills.
        mViewModel.signImage.observe(this) {
            if (it != null) {
                mBinding.signImageLayout.isVisible = true
                mBinding.signImage.load(ConvertUtils.base64ToBitmap(it))
            } else {
                mBinding.signImageLayout.isVisible = false
            }
        }
        mViewModel.caUserInfo.observe(this) {
            // Example: deviceFit true with existsStamp false posts NO_SIGN. With deviceFit false,
            // neither the state nor the expiry text changes.
            if (it.deviceFit) {
                if (it.existsStamp) {
                    uiState.postValue(UIState.HAS_CA_SIGN)
                } else {
                    uiState.postValue(UIState.NO_SIGN)
                }
                mBinding.expirationDateText.text = "证书有效期至${it.endTime}"
            }
            // Checked apart from deviceFit, so the update link can show even when no state was
            // posted.
            if (it.enableUpdateCert) {
                mBinding.updateCaText.isVisible = true
            } else {
                mBinding.updateCaText.isVisible = false
            }
        }
    }

    override fun initRequest() {
        mViewModel.getCaInfo(this)
    }

    override fun setListener() {
        super.setListener()
        mBinding.operationCaLayout.setOnClickListener {
            if (uiState.value != UIState.NO_SIGN && uiState.value != UIState.HAS_CA_SIGN) {
                // Throws if LoginHelper.getMobile() is null. Info is reloaded only when the download
                // reports success.
                CAHelper.downloadCA(this, LoginHelper.getMobile()!!) {
                    if (it) {
                        mViewModel.getCaInfo(this)
                    }
                }
            } else {
                // Deletion clears the certificate locally and resets to DEFAULT without asking the
                // view model for fresh info.
                CAHelper.clearCert(this)
                uiState.postValue(UIState.DEFAULT)
            }
        }
        mBinding.signLayout.setOnClickListener {
            CAHelper.setSign(this) {
                if (it != null) {
                    mViewModel.getCaInfo(this)
                }
            }
        }
        mBinding.updateCaText.setOnClickListener {
            mViewModel.updateCa(this)
        }
        mBinding.refreshSignLayout.setOnClickListener {
            mViewModel.refreshCa()
        }
    }

}
