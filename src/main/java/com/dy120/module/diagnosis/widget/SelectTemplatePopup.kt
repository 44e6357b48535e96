/*
 * Shows a bottom sheet that lists diagnosis templates from a DiagnosisVm shared with the host
 * activity. Each time the sheet resumes it asks the view model to reload templates, and the
 * observed templateList is fed into the adapter. Tapping a row posts that template on the
 * "templateChecked" event and closes the sheet. Tapping a row's delete icon asks the view model to
 * delete that template by templateId.
 */
package com.dy120.module.diagnosis.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.diagnosis.R
import com.dy120.module.diagnosis.databinding.DiagnosisPopupSelectTemplateBinding
import com.dy120.module.diagnosis.vm.DiagnosisVm
import com.dy120.module.entity.diagnosis.DiagnosisTemplateBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectTemplatePopup : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, so onViewCreated, which runs afterwards, can use it with !!.
     */
    private var mBinding: DiagnosisPopupSelectTemplateBinding? = null
    /**
     * Activity-scoped, so the template list and delete calls use the same view model instance as
     * the host activity.
     */
    private val mViewModel by activityViewModel<DiagnosisVm>()
    private val mAdapter by lazy { Adapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DiagnosisPopupSelectTemplateBinding.inflate(inflater, container, false).apply {
            this@SelectTemplatePopup.mBinding = this
        }.root
    }

    override fun onResume() {
        super.onResume()
        // The result does not come back here. It arrives through the templateList observer
        // registered in onViewCreated.
        mViewModel.getTemplate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.recyclerView.adapter = mAdapter
        mBinding?.ivColose?.setOnClickListener {
            dismiss()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // Hand the chosen template to listeners of the "templateChecked" event
            LiveEventBus.get<DiagnosisTemplateBean>("templateChecked")
                .post(adapter.items[position])
            dismiss()
        }
        // If the item has a null templateId, nothing is deleted. The row only disappears once the
        // view model publishes a new templateList.
        mAdapter.addOnItemChildClickListener(R.id.ivDelete) { adapter, view, position ->
            adapter.items[position]
                .let { it as? DiagnosisTemplateBean }
                ?.templateId
                ?.let { mViewModel.deleteTemplate(it) }
        }
        // Each emitted list replaces the adapter's items in full.
        mViewModel.templateList.observe(this) {
            mAdapter.submitList(it)
        }
    }

    inner class Adapter : BaseQuickAdapter<DiagnosisTemplateBean, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: DiagnosisTemplateBean?
        ) {
            item?.let {
                // With a null item, the row keeps whatever text it had before.
                holder.setText(R.id.tvTemplateName, it.content)
            }
            // The last row has no divider below it
            if (position == items.lastIndex) {
                holder.getView<View>(R.id.viewDivider).visibility = View.GONE
            } else {
                // Both branches set visibility because view holders are reused. For example, a
                // holder that last showed the final row keeps GONE unless it is reset here.
                holder.getView<View>(R.id.viewDivider).visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.diagnosis_item_select_template_popup, parent)
        }
    }
}
