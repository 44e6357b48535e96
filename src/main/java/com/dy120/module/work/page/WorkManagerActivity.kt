/*
 * Shows one organisation's work screen: a CA status badge, a notice line and a list of services
 * whose switch turns each service on or off. The companion start method puts the organisation
 * name, id, code and CA flag into the intent, and afterCreate reads them back into fields. Those
 * fields then drive the requests and click handlers. A switch tap sends the flipped status to the
 * view model. Its closeOrOpenResult patches that one row in place, while a true upstateResult
 * reloads the whole list through initRequest.
 */
package com.dy120.module.work.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.work.R
import com.dy120.module.work.databinding.WorkActivityManagerBinding
import com.dy120.module.work.entity.WorkServiceBean
import com.dy120.module.work.page.adapter.WorkManagerAdapter
import com.dy120.module.work.vm.WorkManagerVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.module.common.R as CommonR

class WorkManagerActivity : BaseActivity<WorkActivityManagerBinding, WorkManagerVm>() {

    override val mViewModel: WorkManagerVm by viewModel()
    private val mAdapter by lazy { WorkManagerAdapter() }
    private var mOrganName: String? = null
    private var mOrganID: String? = null
    private var mOrganCode: String? = null
    /**
     * Set once in afterCreate; the caLayout click reads it to choose between opening CA
     * authentication and showing a toast.
     */
    private var mCaStatus = false

    companion object {
        fun start(
            context: Context,
            title: String,
            organId: String,
            organCode: String,
            stampStatus: String?,
            caStatus: Boolean?
        ) {
            val intent = Intent(context, WorkManagerActivity::class.java)
            intent.putExtra("name", title)
            intent.putExtra("id", organId)
            intent.putExtra("organCode", organCode)
            intent.putExtra("status", stampStatus)
            intent.putExtra("caStatus", caStatus)
            context.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mOrganName = intent.getStringExtra("name")
        mOrganID = intent.getStringExtra("id")
        mOrganCode = intent.getStringExtra("organCode")
        setBarTitle(mOrganName)
        // A missing flag, or a null passed to start, reads as false, so the badge takes the
        // uncertified text and style.
        mCaStatus = intent.getBooleanExtra("caStatus", false)
        if (mCaStatus) {
            mBinding.caStateText.text = "CA已认证"
            mBinding.caStateText.setBackgroundResource(R.drawable.work_bg_ca_checked)
            mBinding.caStateText.setTextColor(ColorUtils.getColor(CommonR.color.colorWhite))
        } else {
            mBinding.caStateText.text = "CA未认证"
            mBinding.caStateText.setBackgroundResource(R.drawable.work_bg_ca_normal)
            mBinding.caStateText.setTextColor(ColorUtils.getColor(CommonR.color.textHint))
        }
        mBinding.serviceRecyclerView.adapter = this.mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // Both this bus event and the view model's notice write the same label, so whichever value
        // arrives last is the one shown.
        LiveEventBus.get<String>("updateNotice").observe(this) { notice ->
            mBinding.noticeText.text = notice
        }
        mViewModel.data.observe(this) { list ->
            mAdapter.submitList(list)
        }
        mViewModel.notice.observe(this) { notice ->
            mBinding.noticeText.text = notice
        }
        mViewModel.upstateResult.observe(this) { result ->
            if (result) initRequest()

        }
        mViewModel.closeOrOpenResult.observe(this) {
            (mAdapter.items[it.first] as WorkServiceBean).service?.status = it.second
            mAdapter.notifyItemChanged(it.first)
        }
    }

    override fun initRequest() {
        // Without an organisation id no request is sent, and the list stays empty.
        mOrganID?.let { mViewModel.getData(it) }
    }

    override fun setListener() {
        super.setListener()
        mBinding.practiceInfoLayout.setOnClickListener {
            PracticeInfoActivity.start(this, mOrganID!!)
        }
        mBinding.noticeLayout.setOnClickListener {
            // The label holds the latest notice, also after an update posted on "updateNotice".
            HomeNoticeActivity.start(this, mOrganID!!, mBinding.noticeText.text?.toString())
        }
        mBinding.caLayout.setOnClickListener {
            if (mCaStatus)
                mOrganCode?.let { CAAuthActivity.start(this, it) }
            else
                showToast("还未认证，请联系管理员!")
        }
        mAdapter.addOnItemChildClickListener(R.id.switchTv) { adapter, view, position ->
            val item = adapter.items[position] as WorkServiceBean
            if (item.isTeam) return@addOnItemChildClickListener//点击团队服务不做事件处理
            // Services of type 21 ignore the switch, just as team rows do.
            if (21 == item.service!!.servType) return@addOnItemChildClickListener
            mViewModel.updateDoctorServiceState(
                mOrganID!!,
                item.service!!.serviceId!!,
                if (1 == item.service!!.status) 0 else 1,
                position
            )
        }
    }
}
