/*
 * Shows a refreshable list of prescriptions for one admission, lets the user check a single row,
 * and submits that row as the update. The admission id comes in as the "adm_id" extra set by start
 * and is read in afterCreate. If the id is missing, initRequest does nothing. The view model's
 * list feeds the adapter and ends the pull-to-refresh. The adapter's checked field carries the
 * selection to the confirm button. A CA verification result prompts the user to sign, and a
 * successful signature closes the screen.
 */
package com.dy120.module.diagnosis.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.diagnosis.databinding.DiagnosisActivityUpdatePrescriptionBinding
import com.dy120.module.diagnosis.page.adapter.UpdatePresAdapter
import com.dy120.module.diagnosis.vm.UpdatePrescriptionVm
import com.dy120.module.entity.diagnosis.QueryUpdatePresListRes
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePrescriptionActivity :
    BaseActivity<DiagnosisActivityUpdatePrescriptionBinding, UpdatePrescriptionVm>() {

    companion object {
        fun start(context: Context, admId: String) {
            val intent = Intent(context, UpdatePrescriptionActivity::class.java).apply {
                putExtra("adm_id", admId)
            }
            context.startActivity(intent)
        }
    }

    private var mAdmId: String? = null
    override val mViewModel: UpdatePrescriptionVm by viewModel()
    private var mOrganCode = LoginHelper.getOrganCode()
    private val mAdapter: UpdatePresAdapter by lazy { UpdatePresAdapter() }
    /**
     * Index of the most recently checked row, with -1 meaning none, so that row can be redrawn
     * when another is checked.
     */
    private var mLastPosition: Int = -1

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("更新处方")
        mAdmId = intent.getStringExtra("adm_id")
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.list.observe(this) { result ->
            mAdapter.submitList(result)
            mBinding.refresh.finishRefresh()
        }
        mViewModel.verifyCARes.observe(this) { res ->
            PopupManager.showCenterConfirm(this, "提示", "处方已备案成功，请签章", confirmListener = {
                CAHelper.sign(this@UpdatePrescriptionActivity, res.uniqueIds!!.toMutableList()) {
                    // A signing result with code 1 closes the screen; any other code shows its
                    // message and keeps the screen open.
                    if (it.code == 1) {
                        finish()
                    } else {
                        showToast(it.message)
                    }
                }
            })
        }
    }

    override fun initRequest() {
        mAdmId?.let {
            mViewModel.queryUpdatePresList(it)
        }
    }

    override fun setListener() {
        super.setListener()
        // A pull re-runs the same query, and the list observer stops the refresh animation once
        // data arrives.
        mBinding.refresh.setOnRefreshListener {
            initRequest()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.checked = adapter.items[position] as QueryUpdatePresListRes
            mAdapter.notifyItemChanged(position)
            // Refresh the previously checked row so its selection state is cleared
            if (mLastPosition != -1) {
                mAdapter.notifyItemChanged(mLastPosition)
            }
            // Checking row 2 and then row 5 redraws row 5, then row 2, and stores 5.
            mLastPosition = position
        }
        mBinding.btnConfirm.setOnClickListener {
            // Nothing is sent until a row is checked; the checked row's drugMainId goes with the
            // admission id.
            if (mAdapter.checked != null) {
                mViewModel.updatePres(mAdmId!!, mAdapter.checked!!.drugMainId!!)
            }
        }
    }
}
