/*
 * Shows past order searches as clickable tags and lets the user clear them or run one again. The
 * view model is scoped to the activity and shared with the result page. A tag click therefore runs
 * the query on that shared model, and the result fragment shows it after the activity switches
 * pages. initRequest loads the history, and the observer rebuilds the whole tag set on each
 * change.
 */
package com.dy120.module.orders.page

import android.os.Bundle
import com.dy120.lib.base.widget.tagview.ITagClickListener
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.orders.databinding.OrderFragmentSearchHistoryBinding
import com.dy120.module.orders.vm.MyOrderSearchVm
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SearchOrderHistoryFragment : BaseFragment<OrderFragmentSearchHistoryBinding, MyOrderSearchVm>() {

    /**
     * Activity scope gives the result fragment this same instance, so queries made here reach its
     * orderList observer.
     */
    override val mViewModel: MyOrderSearchVm by activityViewModel()

    override fun afterCreate(type: Bundle?) {

    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces all tags, so an empty list leaves no tags shown.
        mViewModel.searchHistory.observe(this) {
            val tagItems = ArrayList<TagItem>()
            for (name in it) {
                tagItems.add(TagItem(name))
            }
            mBinding.labelHistory.setTags(tagItems)
        }
    }

    override fun initRequest() {
        mViewModel.getSearchHistory()
    }

    override fun setListener() {
        super.setListener()

        mBinding.ivClearHistory.setOnClickListener {
            mViewModel.clearSearch()
        }

        mBinding.labelHistory.setTagClickListener(object : ITagClickListener {
            override fun click(tag: TagItem) {
                // The query runs before the page switch. The fragment must be hosted by
                // OrderSearchActivity, or the cast throws ClassCastException.
                mViewModel.queryOrderList(1, tag.name)
                (requireActivity() as OrderSearchActivity).switchPage(1)
            }
        })
    }
}
