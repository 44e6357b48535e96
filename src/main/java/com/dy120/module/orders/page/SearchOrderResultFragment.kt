/*
 * Lists the orders found by a search and opens an order's detail screen on tap. It reads orderList
 * from the activity-scoped MyOrderSearchVm that the history page also queries. It also listens on
 * LiveEventBus for "updateMyOrderList" and repeats the last keyword search then. afterCreate must
 * attach the adapter before the orderList observer submits to it.
 */
package com.dy120.module.orders.page

import android.content.Intent
import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.receviceoder.OrderBean
import com.dy120.module.orders.databinding.OrderFragmentSearchResultBinding
import com.dy120.module.orders.page.adapter.MyOrderListAdapter
import com.dy120.module.orders.vm.MyOrderSearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SearchOrderResultFragment : BaseFragment<OrderFragmentSearchResultBinding, MyOrderSearchVm>() {

    override val mViewModel: MyOrderSearchVm by activityViewModel()

    /**
     * Lazy creation keeps one adapter for the fragment, so the observer and the click listener
     * share it.
     */
    private val mAdapter: MyOrderListAdapter by lazy { MyOrderListAdapter() }

    override fun afterCreate(type: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initRequest() {
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.orderList
            .observe(this) {
                mAdapter.submitList(it)
            }
        // A refund or an appeal of one of the orders changes its state: the search runs again.
        LiveEventBus.get<Boolean>("updateMyOrderList").observe(this) {
            // With a null keyword, meaning no search has run yet, nothing is queried. Refreshes
            // pass save = false, unlike the history tag click.
            mViewModel.keyword?.let { mViewModel.queryOrderList(1, it, save = false) }
        }
    }

    override fun setListener() {
        super.setListener()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.items[position] as OrderBean
            val admId = data.admId

            val intent = Intent(requireContext(), OrderDetailActivity::class.java)
            // The detail screen gets only the order's admId, under the "adm_id" extra.
            intent.putExtra("adm_id", admId)

            startActivity(intent)
        }
    }


}
