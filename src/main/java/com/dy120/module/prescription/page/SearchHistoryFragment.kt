/*
 * Shows the user's past search terms as tappable tags and lets the user clear them, using a
 * SearchVm shared with the host activity. initRequest asks the view model for the history, and the
 * observer rebuilds the tag view whenever that history changes. Tapping a tag starts a medicine
 * search on the shared view model and then posts a page-switch event.
 */
package com.dy120.module.prescription.page

import android.os.Bundle
import com.dy120.lib.base.widget.tagview.ITagClickListener
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.prescription.databinding.PresFragmentSearchHistoryBinding
import com.dy120.module.prescription.vm.SearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SearchHistoryFragment : BaseFragment<PresFragmentSearchHistoryBinding, SearchVm>() {

    companion object {
        fun newInstance(organCode: String) = SearchHistoryFragment().apply {
            arguments = Bundle().apply { putString("organCode", organCode) }
        }
    }

    /**
     * Read lazily from the arguments that newInstance sets; if the key is missing it becomes "",
     * and if there are no arguments at all, requireArguments throws.
     */
    private val organCode: String by lazy { requireArguments().getString("organCode", "") }

    /**
     * Scoped to the activity, so searches started here update the same view model instance that
     * other fragments of that activity use.
     */
    override val mViewModel: SearchVm by activityViewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun initRequest() {
        mViewModel.getSearchHistory()
    }

    private fun switchPage(){
        // Posts index 1 under the "switchSearchIndex" key for whichever listener handles page
        // switching.
        LiveEventBus.get<Int>("switchSearchIndex").post(1)
    }
    override fun setListener() {
        super.setListener()
        mBinding.ivClearHistory.setOnClickListener {
            mViewModel.clearSearch()
        }
        mBinding.labelHistory.setTagClickListener(object : ITagClickListener{
            override fun click(tag: TagItem) {
                // Always requests page 1 for the tapped term within this fragment's organCode.
                mViewModel.searchMedicines(1,tag.name,organCode)
                switchPage()
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces every tag, so an empty history clears the view.
        mViewModel.searchHistory.observe(this){
            val tags = ArrayList<TagItem>()
            it.forEach {
                tags.add(TagItem(it))
            }
            mBinding.labelHistory.setTags(tags)
        }
    }
}
