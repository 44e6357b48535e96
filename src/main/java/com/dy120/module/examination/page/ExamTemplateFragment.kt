/*
 * Shows the exam templates held by the activity-scoped ExaminationVm and sends chosen orders to
 * the host activity's cart fragment. The list loads in initRequest and reloads on pull-to-refresh
 * or when a true value arrives on the "updateExaminationTemplate" bus. Each emission of the
 * template data replaces the adapter list and ends the refresh animation.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.entity.examination.MedicalAdviceTemplate
import com.dy120.module.entity.examination.TemplateCheckBean
import com.dy120.module.examination.R
import com.dy120.module.examination.databinding.ExamFragmentExaminationBinding
import com.dy120.module.examination.page.adapter.TemplateAdapter
import com.dy120.module.examination.vm.ExaminationVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExamTemplateFragment: BaseFragment<ExamFragmentExaminationBinding, ExaminationVm>() {
    private val mAdapter by lazy { TemplateAdapter() }
    /**
     * Scoped to the activity, so this fragment shares one ExaminationVm with the activity and any
     * sibling fragments using it.
     */
    override val mViewModel: ExaminationVm by activityViewModel<ExaminationVm>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Load-more is off because each request returns the whole template list.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.recyclerView.adapter = mAdapter
        // When a submitted list is empty, the adapter shows the empty layout instead of rows.
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(requireContext(),getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.template.observe(this){
            mAdapter.submitList(it)
            mBinding.refreshLayout.finishRefresh()
        }

        LiveEventBus.get<Boolean>("updateExaminationTemplate").observe(this){
            // A false event is ignored; only true triggers a reload.
            if(it){
                mViewModel.getExamTemplate()
            }
        }
    }

    override fun initRequest() {
        mViewModel.getExamTemplate()
    }

    override fun setListener() {
        super.setListener()

        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getExamTemplate()
        }

        // Toggle the expanded state of the clicked template
        mAdapter.addOnItemChildClickListener( R.id.ivExpand) { adapter, view, position ->
            (adapter.items[position] as MedicalAdviceTemplate).isExpand = !(adapter.items[position] as MedicalAdviceTemplate).isExpand
            // The item is changed in place, so it must be redrawn explicitly.
            mAdapter.notifyItemChanged(position)
        }

        // The host must be ExaminationActivity, or this cast throws.
        val activity = requireActivity() as ExaminationActivity

        // Adds every order of the template at once; nothing happens if mCartFragment is null.
        mAdapter.addOnItemChildClickListener(R.id.ivAdd){ adapter, view, position ->
            activity.mCartFragment?.addTemplate2Cart((adapter.items[position] as MedicalAdviceTemplate).orders)
        }

        mAdapter.clickListener = object : TemplateAdapter.ITemplateClickListener{
            override fun add(bean: TemplateCheckBean) {
                // A single checked item is wrapped in a one-element list.
                activity.mCartFragment?.addTemplate2Cart(listOf(bean))
            }
        }

    }
}
