package com.dy120.module.epres.page

import android.os.Bundle

import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.epres.databinding.EpresFragmentSearchHistoryBinding
import com.dy120.module.epres.vm.EPresSearchVm

import org.koin.androidx.viewmodel.ext.android.viewModel

class EPresSearchHistoryFragment : BaseFragment<EpresFragmentSearchHistoryBinding, EPresSearchVm>() {
    override val mViewModel: EPresSearchVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces the whole tag set.
        mViewModel.searchHistory.observe(this) {
            mBinding.tagView.setTags(it.map { i -> TagItem(i) })
        }
    }

    override fun initRequest() {
        mViewModel.getSearchHistory()
    }

    override fun setListener() {
        super.setListener()
        mBinding.btnClear.setOnClickListener {
            mViewModel.clearSearch()
        }

        mBinding.tagView.setTagClickListener{
            // A tag click starts a fresh search from page 1 using the tag's name, then switches
            // the host's page.
            mViewModel.queryPreList(page = 1, key = it.name)
            switchPage()
        }
    }

    /**
     * Works only while hosted by EPresSearchActivity; any other host makes this cast throw.
     */
    private fun switchPage() {
        (requireActivity() as EPresSearchActivity).switchPage(1)
    }

}
