/*
 * Shows the saved search keys as tags and lets the user clear them or rerun one. It shares the
 * activity-scoped EPresSearchVm with the hosting activity's other pages: tapping a tag queries
 * page 1 for that key, then asks the hosting EPresSearchActivity to switch to page 1. The tag list
 * is rebuilt from each searchHistory update, and initRequest loads that history.
 */
package com.dy120.module.epres.page

import android.os.Bundle

import com.dy120.lib.base.widget.tagview.ITagClickListener
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.epres.databinding.EpresFragmentSearchHistoryBinding
import com.dy120.module.epres.vm.EPresSearchVm

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EPresSearchHistoryFragment : BaseFragment<EpresFragmentSearchHistoryBinding, EPresSearchVm>() {
    override val mViewModel: EPresSearchVm by activityViewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.searchHistory.observe(this) {
            mBinding.labelHistory.setTags(it.map { i -> TagItem(i) })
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

        mBinding.labelHistory.setTagClickListener(object : ITagClickListener { override fun click(tag: TagItem) {
            mViewModel.queryPreList(index = 1, key = tag.name)
            switchPage()
        } })
    }

    /**
     * The cast throws ClassCastException if this fragment is hosted by any other activity.
     */
    private fun switchPage() {
        (requireActivity() as EPresSearchActivity).switchPage(1)
    }

}
