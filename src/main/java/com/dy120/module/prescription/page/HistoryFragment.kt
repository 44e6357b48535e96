/*
 * Shows a patient's prescription history one page at a time and lets the user add its medicines to
 * the cart of the hosting activity. The shared view model loads pages into history. The observer
 * treats page 1 as a fresh list and any later page as more items to append, so mPageNum must be
 * set before each query. Pull-to-refresh resets the page to 1, load-more advances it, and item
 * clicks pass drugs to the activity's cart fragment.
 */
package com.dy120.module.prescription.page

import android.os.Bundle
import android.view.View
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.MedicineHistoryRes
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresFragmentMedicinesBinding
import com.dy120.module.prescription.page.adapter.HistoryAdapter
import com.dy120.module.prescription.vm.WesternMedicineVm
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 历史处方
 */
class HistoryFragment : BaseFragment<PresFragmentMedicinesBinding, WesternMedicineVm>() {
    companion object {
        /**
         * The arguments are stored under the keys "organCode" and "id". The lazy fields below read
         * these same keys and fall back to "" when a key is missing.
         */
        fun newInstance(organCode: String, patientId: String): HistoryFragment {
            val fragment = HistoryFragment()
            Bundle().let {
                it.putString("organCode", organCode)
                it.putString("id", patientId)
                fragment.arguments = it
            }
            return fragment
        }
    }

    /**
     * This view model is scoped to the activity, so it and its history data are shared with the
     * activity's other fragments.
     */
    override val mViewModel : WesternMedicineVm by activityViewModel()

    private val mAdapter by lazy { HistoryAdapter() }
    private val mOrganCode:String by lazy { requireArguments().getString("organCode","") }
    private val mPatientId:String by lazy { requireArguments().getString("id","") }
    private var mPageNum = 1

    override fun afterCreate(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        // The list starts empty until the first page of history arrives.
        mAdapter.submitList(null)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.history.observe(this){
            // The branch depends on the page of the latest query. For example, after two
            // load-mores mPageNum is 3, so the results are appended instead of replacing the list.
            if (mPageNum == 1) {
                mAdapter.submitList(it)
                mBinding.refreshLayout.finishRefresh()
            } else {
                mAdapter.addAll(it!!)
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initRequest() {
        mViewModel.queryHistoryMedicines(mPageNum,mOrganCode,mPatientId)
    }

    override fun setListener() {
        super.setListener()
        // This cast requires the fragment to be hosted by WesternMedicineActivity. When
        // mCartFragment is null, the add clicks do nothing.
        val activity = requireActivity() as WesternMedicineActivity
        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryHistoryMedicines(mPageNum,mOrganCode,mPatientId)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPageNum++
            mViewModel.queryHistoryMedicines(mPageNum,mOrganCode,mPatientId)
        }
        // 将整条历史记录的药品全部加入购物车
        mAdapter.addOnItemChildClickListener(R.id.tvAddAll){ adapter,_,i ->
            val list = (adapter.items[i] as MedicineHistoryRes).drugs
            // A record with no drug list is skipped.
            if (list != null) activity.mCartFragment?.addBatch2Cart(list)
        }
        mAdapter.childClickListener = (object : HistoryAdapter.IChildClickListener{
            override fun add(view: View, medicine: Medicine) {
                activity.mCartFragment?.addSingle2Cart(medicine)
            }
        })
    }
}
