/*
 * A search screen: a submitted keyword goes to SearchVm.globalSearch, and its patientList LiveData
 * is observed and fed to the adapter. The adapter uses the empty layout as its state view when
 * there are no results. The clear icon is shown only while the input has text.
 */
package com.dy120.module.home.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.home.databinding.HomeActivitySearchBinding
import com.dy120.module.home.page.adapter.SearchAdapter
import com.dy120.module.home.vm.SearchVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class SearchActivity : BaseActivity<HomeActivitySearchBinding, SearchVm>() {

    override val mViewModel: SearchVm by viewModel()

    private var mPageNum = 1

    private val mAdapter: SearchAdapter by lazy {
        SearchAdapter()
    }

    /**
     * Nothing is requested on open, so results appear only after a search is submitted.
     */
    override fun initRequest() {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.isStateViewEnable = true
        // The empty layout is registered as the state view, so an empty result list shows it
        // instead of a blank list.
        mAdapter.setStateViewLayout(this, getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.patientList.observe(this) {
            mAdapter.submitList(it)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This also runs for setText(null) from the clear icon, which hides the icon again.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding.ivClearSearch.visibility = View.GONE
                } else {
                    mBinding.ivClearSearch.visibility = View.VISIBLE
                }
            }
        })
        mBinding.ivClearSearch.setOnClickListener {
            mBinding.etSearch.setText(null)
        }

        mBinding.ivBack.setOnClickListener {
            onBackPress()
        }

        mBinding.tvSearch.setOnClickListener {
            // Empty input is ignored, but whitespace-only text still passes and is searched.
            if (mBinding.etSearch.text.isNullOrEmpty()) return@setOnClickListener
            // The page argument is always 1 here, so every search starts from the first page.
            mViewModel.globalSearch(mBinding.etSearch.text.toString(), 1)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
