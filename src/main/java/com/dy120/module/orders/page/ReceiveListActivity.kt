/*
 * Shows pending consultations in a paged list that supports pull-to-refresh and load-more, where
 * each row can be taken, refused or opened. Requests go through ReceiveListVm, and results come
 * back through observed LiveData. mPageNum decides whether a loaded page replaces the list or is
 * appended to it. mClickPosition carries the tapped row from the click handlers to the take and
 * refuse observers, so those results assume the row index has not changed since the tap.
 */
package com.dy120.module.orders.page

import android.os.Bundle
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.orders.R
import com.dy120.module.orders.databinding.OrderActivityReceiveListBinding
import com.dy120.module.orders.page.adapter.ReceiveListAdapter
import com.dy120.module.orders.vm.ReceiveListVm
import com.dy120.module.orders.widget.RefusalOfDiagnosisPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

// 待接诊列表
class ReceiveListActivity: BaseActivity<OrderActivityReceiveListBinding, ReceiveListVm>()  {
    private val mAdapter: ReceiveListAdapter by lazy {
        ReceiveListAdapter()
    }
    /**
     * 记录当前页码，用于接口请求用 默认从1开始作为第一页
     */
    private var mPageNum: Int = 1
    /**
     * Row index of the last take or refuse tap, read by the receiveResult, refuseTags and
     * refuseResult observers and cleared after a successful refusal.
     */
    private var mClickPosition: Int? = null

    override val mViewModel: ReceiveListVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("待接诊列表")
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.receiveList.observe(this) {
            // 一页 20 条，不足一页说明没有更多数据
            if (mPageNum == 1) {
                mAdapter.submitList(it)
                if (it.size == 20) {
                    mBinding.refresh.finishRefresh()
                } else {
                    mBinding.refresh.finishRefreshWithNoMoreData()
                }
            } else {
                // Later pages append, so a page 2 returning 7 items adds them and marks the list
                // as having no more data.
                mAdapter.addAll(it)
                if (it.size == 20) {
                    mBinding.refresh.finishLoadMore()
                } else {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
        mViewModel.receiveResult.observe(this) {
            // Opens the chat and closes this screen only when admId, cardId and servCode are all
            // present. The taken row is removed in every case.
            mClickPosition?.let {
                val typeIndex = mAdapter.items[it]
                typeIndex.admId?.let { admId->
                    typeIndex.cardId?.let { cardId ->
                        typeIndex.servCode?.let { servCode ->
                            RouteNav.navChat(admId,cardId,servCode)
                            finish()
                        }
                    }
                }
                mAdapter.removeAt(it)
            }
            // This screen's own updateHomeMessage observer below also receives the post and
            // reloads page 1.
            LiveEventBus.get<Boolean>("updateHomeMessage").post(true)
        }
        mViewModel.refuseTags.observe(this) {
            // The confirm callback sends the chosen tag and reason for the row stored in
            // mClickPosition at the tvRefuse tap.
            val popup = RefusalOfDiagnosisPopup(this,it,object : RefusalOfDiagnosisPopup.ICallback{
                override fun confirm(tagId: String, reason: String) {
                    val typeIndex = mAdapter.items[mClickPosition!!]
                    mViewModel.refuseAdm(typeIndex.admId!!,typeIndex.doctorId!!,reason,tagId)
                }
            })
            // Outside touches and back presses cannot close the popup, so it closes only through
            // its own controls.
            XPopup.Builder(this@ReceiveListActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show()
        }
        mViewModel.refuseResult.observe(this) {
            if (it) {
                // The refused row is removed only when the result is true, and the stored position
                // is then reset.
                mAdapter.removeAt(mClickPosition!!)
                mClickPosition = null
            }
        }
        // Posted when a consultation is taken or refused (here or in its request detail) and when
        // a chat marks its messages read: the list loads again.
        LiveEventBus.get<Boolean>("updateHomeMessage").observe(this) {
            mPageNum = 1
            mViewModel.getDocAdvisoryRecord(mPageNum)
        }
    }

    override fun initRequest() {
        // Starts the first load, which requests page 1 when it goes through the refresh listener
        // set in setListener.
        mBinding.refresh.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        mBinding.refresh.setOnRefreshListener {
            mPageNum = 1
            mViewModel.getDocAdvisoryRecord(mPageNum)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // The page number is raised before the request, so the observer appends because
            // mPageNum is no longer 1.
            mPageNum += 1
            mViewModel.getDocAdvisoryRecord(mPageNum)
        }
        mAdapter.addOnItemChildClickListener(R.id.tvReceive) { adapter, view, position ->
            val typeIndex = adapter.items[position]
            // The position is stored before the request so that receiveResult can find the row.
            // Rows without admId send nothing.
            mClickPosition = position
            typeIndex.admId?.let {
                mViewModel.docReceiveOrder(it)
            }

        }

        mAdapter.addOnItemChildClickListener(R.id.tvRefuse) {adapter, view, position ->
            val typeIndex = adapter.items[position]
            mClickPosition = position
            // Fetching the refuse tags opens the refusal popup when they arrive.
            mViewModel.getRefuseTags(typeIndex.organCode!!,typeIndex.doctorType)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val typeIndex = adapter.items[position]
            // The detail screen opens only when all six ids are non-null; otherwise the tap does
            // nothing.
            if (typeIndex.admId != null && typeIndex.doctorId != null && typeIndex.organId != null && typeIndex.patientId != null && typeIndex.patientImAccount != null && typeIndex.servCode != null) {
                ReceiveOrderDetailActivity.start(this,typeIndex.admId!!,typeIndex.doctorId!!,typeIndex.organId!!,typeIndex.patientId!!,typeIndex.patientImAccount!!,typeIndex.servCode!!)
            }
        }
    }

}
