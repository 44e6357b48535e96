/*
 * Shows a paged list of medicine templates and lets the user push their drugs into the host
 * activity's cart, or open one for editing. Pages of three are requested through the
 * activity-scoped WesternMedicineVm. The single template observer uses mPageNum to decide whether
 * a result replaces the list or is appended, so mPageNum must be set before each query.
 * Pull-to-refresh, load-more and a refreshMedicineTemplate bus event all drive that same query.
 */
package com.dy120.module.prescription.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.MedicineTemplateRes
import com.dy120.module.prescription.R
import com.dy120.module.prescription.databinding.PresFragmentMedicinesBinding
import com.dy120.module.prescription.page.adapter.TemplateAdapter
import com.dy120.module.prescription.vm.WesternMedicineVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TemplateFragment : BaseFragment<PresFragmentMedicinesBinding, WesternMedicineVm>() {

    /**
     * Scoped to the activity, so this view model instance is shared with anything else that
     * obtains it from the same activity.
     */
    override val mViewModel: WesternMedicineVm by activityViewModel()

    private val mAdapter by lazy { TemplateAdapter() }

    /**
     * Page last requested. A value of 1 means the next result replaces the list; any higher value
     * means it is appended.
     */
    private var mPageNum = 1

    private var mAdmId: String? = null

    companion object {
        /**
         * The admission id travels in the fragment arguments under adm_id, so it is restored with
         * the fragment and read back in afterCreate.
         */
        fun newInstance(admId: String): TemplateFragment {
            val fragment = TemplateFragment()
            val args = Bundle()
            args.putString("adm_id", admId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initRequest() {
        mViewModel.queryTemplateMedicines(mPageNum, 3)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.template.observe(this){
            // For example, after two load-mores mPageNum is 3, so that result is appended and only
            // the load-more indicator is stopped.
            if(mPageNum == 1){
                mAdapter.submitList(it)
                mBinding.refreshLayout.finishRefresh()
            }else{
                mAdapter.addAll(it)
                mBinding.refreshLayout.finishLoadMore()
            }
        }

        // Reload from the first page when a template has been changed elsewhere
        LiveEventBus.get<Boolean>("refreshMedicineTemplate").observe(this){
            if(it){
                mPageNum = 1
                mViewModel.queryTemplateMedicines(mPageNum, 3)
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mAdmId = arguments?.getString("adm_id")
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        // Starts the adapter with no items before the first page arrives.
        mAdapter.submitList(null)
    }

    override fun setListener() {
        super.setListener()

        // The cast requires the host to be WesternMedicineActivity; any other host throws
        // ClassCastException here.
        val pActivity = (requireActivity() as WesternMedicineActivity)

        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryTemplateMedicines(mPageNum, 3)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPageNum += 1
            mViewModel.queryTemplateMedicines(mPageNum, 3)
        }

        mAdapter.addOnItemChildClickListener(R.id.tvAddAll) { adapter, view, position ->
            val now = adapter.items[position] as MedicineTemplateRes
            now.drugs?.let {
                // Nothing is added when the template has no drug list or the cart fragment is
                // null.
                pActivity.mCartFragment?.addBatch2Cart(it)
            }
        }

        mAdapter.childClickListener = (object : TemplateAdapter.IChildClickListener{
            override fun add(view: View, medicine: Medicine) {
                pActivity.mCartFragment?.addSingle2Cart(medicine)
            }
        })


        mAdapter.addOnItemChildClickListener(R.id.llEditTemplate) { adapter, view, position ->
            val now = adapter.items[position] as MedicineTemplateRes
            // Without an admission id, tapping edit does nothing.
            if(mAdmId != null){
                val intent = Intent(requireContext(), ModifyPresTemplateActivity::class.java)
                intent.putExtra("data", now)
                intent.putExtra("adm_id", mAdmId)
                startActivity(intent)
            }

        }
    }


}
