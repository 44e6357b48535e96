/*
 * Lists ICD-10 search results from the shared view model and highlights the first match of the
 * search key in each name. The observer copies the view model's current key into the adapter. When
 * mPageNum is 1 it replaces the list and stops the refresh indicator; otherwise it appends the
 * results and stops load-more. Tapping a row posts that ICD10Bean on the "icd10" event channel and
 * finishes the host activity.
 */
package com.dy120.module.diagnosis.page

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R as CommonR
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.diagnosis.R
import com.dy120.module.diagnosis.databinding.DiagnosisFragmentIcd10SearchBinding
import com.dy120.module.diagnosis.vm.ICD10Vm
import com.dy120.module.entity.diagnosis.ICD10Bean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.os.Bundle

class ICD10SearchFragment : BaseFragment<DiagnosisFragmentIcd10SearchBinding, ICD10Vm>() {
    override val mViewModel: ICD10Vm by activityViewModel()

    private val mAdapter by lazy { Adapter() }
    /**
     * Compared against 1 to choose between replacing and appending results, and between the two
     * indicators to stop.
     */
    private var mPageNum = 1

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.search.observe(this) {
            // The key is set before the list is submitted, so rows bound by this update highlight
            // the matching key.
            mAdapter.mSearchKey = mViewModel.searchKey
            it.list?.run {
                if (mPageNum == 1) {
                    mAdapter.submitList(this)
                } else {
                    mAdapter.addAll(this)
                }
            }
            // This runs even when the result list is null, so the spinner still stops on an empty
            // response.
            if (mPageNum == 1) mBinding.refresh.finishRefresh() else mBinding.refresh.finishLoadMore()
        }
    }

    override fun initRequest() {
    }

    override fun setListener() {
        super.setListener()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            LiveEventBus.get<ICD10Bean>("icd10").post(adapter.items[position])
            requireActivity().finish()
        }
    }

    class Adapter : BaseQuickAdapter<ICD10Bean, QuickViewHolder>() {
        var mSearchKey: String? = null

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ICD10Bean?) {
            val tvContent = holder.getView<TextView>(R.id.tvItem)
            val name = item?.icdName
            // Highlighting only happens when both the key and the name are non-empty; otherwise
            // the plain name is shown, which may be null.
            if (mSearchKey.isNotNullOrEmpty() && name.isNotNullOrEmpty()) {
                val search = mSearchKey!!
                // The match is case-sensitive, so a key that differs only in letter case falls
                // through to plain text.
                if (name!!.contains(search)) {
                    // Highlight the first occurrence of the search key
                    val split = name.split(search, limit = 2)
                    SpanUtils.with(tvContent)
                        .append(split[0])
                        .append(mSearchKey!!).setForegroundColor(ColorUtils.getColor(CommonR.color.colorPrimary))
                        .append(split[1])
                        .create()
                } else {
                    tvContent.text = name
                }
            } else {
                tvContent.text = name
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // The item layout must contain a TextView with id tvItem, because onBindViewHolder
            // looks it up there.
            return QuickViewHolder(
                R.layout.diagnosis_item_icd10_search,
                parent
            )
        }
    }

}
