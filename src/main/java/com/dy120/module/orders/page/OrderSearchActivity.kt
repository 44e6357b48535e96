/*
 * Runs order search as two pages in a ViewPager2: page 0 is the search history and page 1 the
 * results. Swiping is turned off, so only the search button, the back button and `switchPage` move
 * between them. A search sends the typed text to the view model's list query, starting at page 1,
 * then shows the results page.
 */
package com.dy120.module.orders.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.orders.databinding.OrderActivityOrderSearchBinding
import com.dy120.module.orders.vm.MyOrderSearchVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class OrderSearchActivity : BaseActivity<OrderActivityOrderSearchBinding, MyOrderSearchVm>() {
    override val mViewModel: MyOrderSearchVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        val fragments = arrayListOf<Fragment>(
            SearchOrderHistoryFragment(),
            SearchOrderResultFragment()
        )
        mBinding.vp2.bindFragment(supportFragmentManager, lifecycle, fragments)
        // Paging is driven only by code, so the user cannot reach the results page without running
        // a search.
        mBinding.vp2.isUserInputEnabled = false
    }

    override fun initRequest() {

    }

    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener {
            // Back leaves the screen only from the history page; from results it returns to
            // history first.
            if(mBinding.vp2.currentItem==0){
                onBackPress()
            }else{
                mBinding.vp2.currentItem=0
            }
        }
        mBinding.tvSearch.setOnClickListener {
            // Blank input does nothing, so no empty query is sent and the results page is not
            // shown.
            if(!mBinding.etSearch.text.isNullOrEmpty()){
                mViewModel.queryOrderList(1, mBinding.etSearch.text.toString())
                mBinding.vp2.currentItem=1
            }
        }
    }

    /**
     * Public so hosted fragments can switch pages; `index` is used unchecked.
     */
    fun switchPage(index:Int) {
        mBinding.vp2.currentItem=index
    }
}
