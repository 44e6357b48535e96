/*
 * Shows paged medicine search results from the activity-scoped SearchVm, and hosts a
 * MedicineCartFragment child when the admission, card and service arguments are all present.
 * Refresh and load-more ask the view model for a page. The search observer then either replaces
 * the list for page 1 or appends to it, and steps mPageNum back when a load-more returns nothing.
 * Tapping the add icon on an item that is for sale launches the registered result contract. The
 * returned Medicine is marked as added, passed to the cart, and the tapped row is redrawn. The
 * refresh and load-more requests need searchKey and mOrganCode to be non-null.
 */
package com.dy120.module.prescription.page

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.FragmentUtils
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresFragmentSearchResultBinding
import com.dy120.module.prescription.page.adapter.SearchAdapter
import com.dy120.module.prescription.vm.SearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 *@description:药品搜索结果界面
 */
class SearchResultFragment : BaseFragment<PresFragmentSearchResultBinding, SearchVm>() {
    /**
     * Scoped to the host activity, so this fragment observes the same SearchVm instance the
     * activity uses.
     */
    override val mViewModel by activityViewModel<SearchVm>()
    /**
     * Holds the page last requested: refresh resets it to 1, load-more raises it, and the observer
     * lowers it again when a load-more yields no page.
     */
    private var mPageNum = 1
    private var mCartFragment: MedicineCartFragment? = null
    private var mCardId: String? = null
    private var mServCode: String? = null
    private var mOrganCode: String? = null
    /**
     * Copied into the cart child on creation and later overwritten by the makeDiagnosisSuccess
     * event.
     */
    private var mHasDiagnose = false

    //适配器
    private val mAdapter by lazy {
        SearchAdapter()
    }

    companion object {
        /**
         * Builds the fragment with its arguments; requireArguments() in afterCreate relies on
         * them. The keys here must match the ones read back there.
         */
        fun newInstance(admId: String, organCode: String, cardId: String, servCode: String, hasDiagnose: Boolean): SearchResultFragment {
            val searchResult = SearchResultFragment()
            val bundle = Bundle()
            bundle.putString("adm_id", admId)
            bundle.putString("organCode", organCode)
            bundle.putString("card_id", cardId)
            bundle.putString("serv_code", servCode)
            bundle.putBoolean("bool", hasDiagnose)
            searchResult.arguments = bundle
            return searchResult
        }
    }

    override fun initRequest() {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mCardId = arguments?.getString("card_id")
        mServCode = arguments?.getString("serv_code")
        mHasDiagnose = requireArguments().getBoolean("bool")
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        // Starts with no items before any search result arrives.
        mAdapter.submitList(null)
        val admId = arguments?.getString("adm_id")
        mOrganCode = arguments?.getString("organCode")
        // Without all three ids, mCartFragment stays null, and the null-safe calls below skip
        // every cart update.
        if (admId != null && mCardId != null && mServCode != null) {
            mCartFragment = MedicineCartFragment.newInstance(admId, mCardId!!, mServCode!!)
            mCartFragment!!.mHasDiagnose = mHasDiagnose
            FragmentUtils.add(
                childFragmentManager,
                mCartFragment!!, mBinding.flCart.id
            )
        }
        // Its own key: the child cart registers "data" later, which would replace this callback.
        usageLauncher = requireActivity().activityResultRegistry.register(
            "searchData",
            this,
            MyActivityResultContract()
        ) {
            // A null result leaves both the cart and the list untouched.
            it?.let {
                it.addedToCart = true
                mCartFragment?.add(listOf(it))
                // Holds the index set by the last ivAdd tap. For example, tapping row 3 marks
                // items[3] as added and redraws only that row.
                if (mClickPosition != null) {
                    //改变药品UI
                    val newList = mAdapter.items
                    newList[mClickPosition!!].addedToCart = true
                    mAdapter.notifyItemChanged(mClickPosition!!)
                }
            }
        }
    }


    private var usageLauncher: ActivityResultLauncher<Medicine>? = null
    /**
     * Index of the row whose add icon was tapped last; read when the launched activity returns.
     */
    private var mClickPosition: Int? = null
    override fun initObserve() {
        super.initObserve()
        LiveEventBus.get<Boolean>("makeDiagnosisSuccess")
            .observe(this@SearchResultFragment) {
                if (mCartFragment != null) {
                    mCartFragment!!.mHasDiagnose = it
                }
            }

        mViewModel.search.observe(this) {
            mAdapter.mSearchKey = mViewModel.searchKey
            // The first value is the page number the result belongs to; a null second is treated
            // as a load that produced no page.
            if (it.second != null) {
                if (it.first == 1) {
                    mPageNum = 1
                    mAdapter.submitList(it.second!!.records)
                    // For example, with current 3 and pages 3 the layout stops offering load-more.
                    if (it.second!!.current == it.second!!.pages) {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishRefresh()
                    }
                } else {
                    mAdapter.addAll(it.second!!.records!!)
                    if (it.second!!.current == it.second!!.pages) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }

            } else {
                // For example, if a load-more for page 3 gets nothing, mPageNum drops back to 2,
                // so the next load-more asks for page 3 again.
                if (mPageNum == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mPageNum--
                    mBinding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.searchMedicines(mPageNum, mViewModel.searchKey!!, mOrganCode!!)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request is sent; the search observer reverts it if nothing comes
            // back.
            mPageNum++
            mViewModel.searchMedicines(mPageNum, mViewModel.searchKey!!, mOrganCode!!)
        }
        mAdapter.addOnItemChildClickListener(R.id.ivAdd) { adapter, view, position ->
            mClickPosition = position
            val medicine = adapter.items[position] as Medicine
            // Unshelved items launch nothing, though mClickPosition has still been updated to
            // their position.
            if (!medicine.isUnShelve()) {//确保药品可售
                usageLauncher?.launch(medicine)
            }
        }
    }

}
