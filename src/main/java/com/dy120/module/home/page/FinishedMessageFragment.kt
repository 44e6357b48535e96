/*
 * Shows a paged list of finished message records with pull-to-refresh and load-more. The refresh
 * and load-more listeners set mPageNum and ask the view model for records of type 4. The
 * messageList observer then reads the same mPageNum to decide whether to replace or append the
 * results and how to close the refresh state. A null result ends the spinner, and on load-more it
 * also rolls the page back.
 */
package com.dy120.module.home.page

import android.os.Bundle
import android.widget.TextView
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeFragmentMessageFinishedBinding
import com.dy120.module.home.page.adapter.HomeMessageAdapter
import com.dy120.module.home.vm.MessageVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinishedMessageFragment : BaseFragment<HomeFragmentMessageFinishedBinding,MessageVm>(){

    override val mViewModel: MessageVm by viewModel()

    private val mMessageAdapter by lazy {  HomeMessageAdapter() }

    /**
     * Shared by the listeners and the observer, so each request must update it before calling the
     * view model.
     */
    private var mPageNum = 1

    override fun afterCreate(savedInstanceState: Bundle?) {
        mMessageAdapter.isStateViewEnable = true
        mMessageAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        mMessageAdapter.stateView?.findViewById<TextView>(R.id.tvContent)?.text = "暂无消息"
        mBinding.rvMessage.adapter = mMessageAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.messageList.observe(this){
            if (it == null){
                if (mPageNum == 1){
                    mBinding.refresh.finishRefresh()
                }else{
                    // Undoes the load-more increment. For example, if page 3 fails, the counter
                    // returns to 2 and the next load-more asks for page 3 again.
                    mPageNum--
                    mBinding.refresh.finishLoadMore(false)
                }
                return@observe
            }
            // A full page of 20 records means more may follow
            if (mPageNum == 1){
                mMessageAdapter.submitList(it)
                if (it.size == 20){
                    mBinding.refresh.finishRefresh()
                }else {
                    // With fewer than 20 records, such as 7 on page 1, the list is marked as
                    // having no more data, which stops further load-more calls.
                    mBinding.refresh.finishRefreshWithNoMoreData()
                }
            }else{

                mMessageAdapter.addAll(it)
                if (it.size == 20){
                    mBinding.refresh.finishLoadMore()
                }else {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun initRequest() {
        // Starts the first load through the refresh listener, which resets mPageNum to 1.
        mBinding.refresh.autoRefresh()
    }

    override fun setListener() {
        super.setListener()

        mBinding.refresh.setOnRefreshListener {
            mPageNum = 1
            mViewModel.getDocAdvisoryRecord(4,mPageNum)
        }
        mBinding.refresh.setOnLoadMoreListener {
            mPageNum++
            mViewModel.getDocAdvisoryRecord(4,mPageNum)
        }
    }
}
