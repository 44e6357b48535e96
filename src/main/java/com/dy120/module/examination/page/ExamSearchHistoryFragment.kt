/*
 * Shows past searches as tappable tags on the history page of ExamSearchActivity. It uses the
 * activity-scoped SearchVm, so it shares one instance with the activity. initRequest asks for the
 * history, which arrives through the searchHistory observer. Tapping a tag runs a search and then
 * posts index 1 so the activity flips to results.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import com.dy120.lib.base.widget.tagview.ITagClickListener
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.examination.databinding.ExamFragmentSearchHistoryBinding
import com.dy120.module.examination.vm.SearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExamSearchHistoryFragment : BaseFragment<ExamFragmentSearchHistoryBinding, SearchVm>() {

    companion object {
        // Kept in the arguments, so FragmentManager can re-create the fragment.
        fun newInstance(organCode: String) = ExamSearchHistoryFragment().apply {
            arguments = Bundle().apply { putString("organCode", organCode) }
        }
    }

    /**
     * Read lazily, after newInstance has set the arguments; a missing value throws on first use.
     */
    private val organCode: String by lazy { requireArguments().getString("organCode")!! }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    private fun switchPage() {
        LiveEventBus.get<Int>("switchSearchExamIndex").post(1)
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces the whole tag set, so a cleared history shows no tags.
        mViewModel.searchHistory.observe(this) { list ->
            val tagList = mutableListOf<TagItem>()
            list.forEach { tagList.add(TagItem(it)) }
            mBinding.labelHistory.setTags(tagList)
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
                // The search is started before the page switch, the same order as the activity's
                // search button.
                mViewModel.searchExam(tag.name, organCode, 1)
                switchPage()
            }
        })
    }

    override val mViewModel by activityViewModel<SearchVm>()

}
