/*
 * Shows orders as a paged, pull-to-refresh list that can be filtered, searched and opened. Every
 * query goes through mViewModel.queryOrderList with the shared mPageNum and mReq. The orderList
 * observer reads mPageNum to decide whether a result replaces or extends the list. Refresh, filter
 * confirmation and the update event restart at page 1, while load-more advances one page.
 */
package com.dy120.module.orders.page

import android.content.Intent
import android.os.Bundle
import com.dy120.lib.base.mvvm.v.ActivityRoute
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.orders.databinding.OrderActivityMyListBinding
import com.dy120.module.orders.page.adapter.MyOrderListAdapter
import com.dy120.module.orders.vm.MyOrderListVm
import com.dy120.module.orders.widget.OrderFilterPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@ActivityRoute
class MyOrderListActivity : BaseActivity<OrderActivityMyListBinding, MyOrderListVm>() {
    override val mViewModel: MyOrderListVm by viewModel()
    /**
     * Page of the latest request, set before each query because the observer reads it when the
     * result arrives; e.g. if page 3 fails it drops back to 2, so the next load-more asks for 3
     * again.
     */
    private var mPageNum = 1
    /**
     * Reused by every query; filter confirmation writes organ and service type into it, so later
     * refreshes and pages keep the filter.
     */
    private val mReq = QueryOrderListReq()
    private val adapter: MyOrderListAdapter by lazy { MyOrderListAdapter() }
    /**
     * Assigned in afterCreate and given its confirm listener in setListener, so setListener
     * reaching it before afterCreate would throw.
     */
    private lateinit var mFilterPopup: OrderFilterPopup
    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = adapter
        mFilterPopup = OrderFilterPopup(mViewModel.organList,mViewModel.servTypeList)
    }

    override fun initObserve() {
        super.initObserve()
        // The first page replaces the list, later pages are appended
        mViewModel.orderList.observe(this) { list ->
            if (mPageNum == 1) {
                mBinding.refresh.finishRefresh()
                adapter.submitList(list)
            } else {
                mBinding.refresh.finishLoadMore()
                // a failed page is not counted, so the next load-more asks for it again
                if (list != null) adapter.addAll(list) else mPageNum--
            }
        }
        // Any post on this key reloads from page 1; the Boolean payload is ignored.
        LiveEventBus.get<Boolean>("updateMyOrderList").observe(this) {
            mPageNum = 1
            mViewModel.queryOrderList(mPageNum, mReq)
        }
    }

    override fun initRequest() {
        mViewModel.queryOrderList(mPageNum, mReq)
        mViewModel.getServTypeList()
        mViewModel.getOrganList()
    }

    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener {
            onBackPress()
        }
        mBinding.ivFilter.setOnClickListener {
            mFilterPopup.show(supportFragmentManager, mFilterPopup.tag)
        }
        mBinding.llSearch.setOnClickListener {
            navigate(OrderSearchActivity::class.java)
        }
        mBinding.refresh.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryOrderList(mPageNum, mReq)
        }
        mBinding.refresh.setOnLoadMoreListener {
            mPageNum++
            mViewModel.queryOrderList(mPageNum, mReq)
        }
        adapter.setOnItemClickListener { _, _, pos ->
            val item = adapter.items[pos]
            val intent = Intent(this, OrderDetailActivity::class.java)
            intent.putExtra("adm_id", item.admId)
            startActivity(intent)
        }
        mFilterPopup.confirmListener = object :OrderFilterPopup.IConfirmListener{
            override fun confirm(organ: String, servType: Int) {
                mReq.organId=organ
                mReq.servType=servType
                // Resetting to 1 makes the observer replace the list rather than append filtered
                // rows to unfiltered ones.
                mPageNum=1
                mViewModel.queryOrderList(mPageNum, mReq)
            }
        }
    }
    override fun isFullScreen(): Boolean {
        return true
    }
}
