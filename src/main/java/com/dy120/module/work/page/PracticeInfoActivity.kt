/*
 * Shows a doctor's practice details for one organisation id and lets the doctor edit the
 * introduction and skills text. `start` puts the id in the intent, `afterCreate` reads it back,
 * and `initRequest` asks `PracticeVm` to load data for it. Each value the view model publishes
 * fills the views and sets which audit and edit controls show. A true event on the
 * "refreshDoctorIntroduction" bus loads the data again, so a change made on the edit screen shows
 * up here.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import coil.load
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.work.QueryDocPracticeInfoRes
import com.dy120.module.work.databinding.WorkActivityPracticeInfoBinding
import com.dy120.module.work.vm.PracticeVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class PracticeInfoActivity : BaseActivity<WorkActivityPracticeInfoBinding, PracticeVm>() {
    /**
     * Koin supplies the view model lazily, on first use of `mViewModel`.
     */
    override val mViewModel: PracticeVm by viewModel()

    companion object {
        fun start(context: Context, organId: String) {
            // The id goes under the key "id", the same key `afterCreate` reads, so the two must
            // stay matched.
            val starter = Intent(context, PracticeInfoActivity::class.java).putExtra("id", organId)
            context.startActivity(starter)
        }
    }

    /**
     * Stays null when the launching intent has no "id" extra; `initRequest` then loads nothing.
     */
    private var mOrganId: String? = null

    override fun afterCreate(savedInstanceState: Bundle?) {
        mOrganId = intent.getStringExtra("id")
    }

    override fun initObserve() {
        super.initObserve()
        // Bound to this activity's lifecycle; a false value is ignored and only true triggers a
        // reload.
        LiveEventBus.get<Boolean>("refreshDoctorIntroduction").observe(this, {
            if (it) {
                initRequest()
            }
        })
        // Every new value rewrites all fields, so a reload fully replaces what was shown before.
        mViewModel.data.observe(this, { it: QueryDocPracticeInfoRes ->
            setBarTitle(it.workOrganName)
            mBinding.hisName.text = it.belongOrganName
            mBinding.hisLogo.load(it.logo)
            mBinding.workHisName.text = it.workOrganName
            mBinding.departmentName.text = it.department
            mBinding.workTitle.text = it.hospitalTitle
            mBinding.address.text = it.area
            mBinding.addressDetail.text = it.address
            mBinding.personalProfile.text = it.introduction
            mBinding.skilledDesc.text = it.profession


            // Status decides which controls show. INIT shows the audit layout and hides edit.
            // REJECT shows the audit layout with the reason, and edit. APPROVE shows edit. Any
            // other status hides both.
            when (it.status) {
                "INIT" -> {
                    // The texts are set again: a REJECT shown before (then a new submit) left its own.
                    mBinding.auditState.text = "审核中"
                    mBinding.auditDesc.text = "修改的资料正在审核中，审核通过后生效"
                    mBinding.auditStateLayout.visibility = View.VISIBLE
                    mBinding.edit.visibility = View.GONE
                }
                "REJECT" -> {
                    mBinding.auditState.text =
                        "审核未通过"
                    mBinding.auditDesc.text = it.remark
                    // Shown, so the doctor sees why the profile was refused.
                    mBinding.auditStateLayout.visibility = View.VISIBLE
                    mBinding.edit.visibility = View.VISIBLE
                }
                "APPROVE" -> {
                    mBinding.auditStateLayout.visibility = View.GONE
                    mBinding.edit.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.auditStateLayout.visibility = View.GONE
                    mBinding.edit.visibility = View.GONE
                }
            }
        })
    }

    override fun setListener() {
        super.setListener()
        mBinding.edit.setOnClickListener {
            // Before any data has arrived the value is null and a tap on edit does nothing.
            mViewModel.data.value?.let {
                EditIntroductionSkilledActivity.start(
                    this,
                    mOrganId!!,
                    it.workOrganName!!,
                    it.introduction,
                    it.profession
                )
            }

        }
    }

    override fun initRequest() {
        // The load waits for `afterCreate` to have set the id; with no id, no request is sent and
        // the views stay unfilled.
        mOrganId?.let {
            mViewModel.getData(it)
        }
    }

}
