/*
 * Shows a bottom sheet that lists the diagnoses of one consultation record and lets the user act
 * on them. The host sets the record id with setAdmId and the rows with submitList. onCreateView
 * inflates the binding, then onViewCreated attaches the adapter and wires the listeners. The next
 * button passes the record id and the first diagnosis to a route. A row's delete button asks for
 * confirmation, then broadcasts that diagnosis on the "deleteDiagnosis" event bus channel, so
 * removing it is left to whoever observes that channel.
 */
package com.dy120.module.im.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.dy120.module.im.R
import com.dy120.module.im.databinding.ImPopupDiagnosisDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class DiagnosisDetailPopup : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, and reading it earlier throws, so the listeners are wired only in
     * onViewCreated.
     */
    private lateinit var binding: ImPopupDiagnosisDetailBinding

    /**
     * Lazy and independent of the view, so submitList can run before the view exists, and the rows
     * appear once onViewCreated attaches the adapter.
     */
    private val adapter: Adapter by lazy {
        Adapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ImPopupDiagnosisDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rc.adapter = adapter
        setListener()
    }

    /**
     * 问诊单id
     */
    private var admId: String? = null

    /**
     * Read only by the next button; if it is never set, that button does nothing and the sheet
     * stays open.
     */
    fun setAdmId(admId: String) {
        this.admId = admId
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivNo.setOnClickListener {
            dismiss()
        }

        binding.tvNext.setOnClickListener {
            // With no rows the next button is a no-op, so items[0] is never read from an empty
            // list.
            if (adapter.items.isEmpty()) return@setOnClickListener
            // Only the first row is passed on; with three diagnoses, only items[0] reaches the
            // route.
            val diagnoseBean = adapter.items[0]
            admId?.let { admId ->
                RouteNav.navMakeDiagnosis(admId, diagnoseBean)
                dismiss()
            }
        }

        // Visible only on rows whose isDeleteAllowed is true. Confirming posts that row's bean and
        // closes the sheet; the list here is left unchanged.
        adapter.addOnItemChildClickListener(R.id.llDelete) { adapter, _, position ->
            PopupManager.showCenterConfirm(
                requireActivity(),
                "删除诊断",
                "确认删除诊断？", confirmListener = {
                    LiveEventBus.get<DiagnoseBean>("deleteDiagnosis").post(adapter.items[position])
                    dismiss()
                }
            )
        }
    }

    /**
     * Replaces the rows shown and may be called before the sheet's view exists.
     */
    fun submitList(list: MutableList<DiagnoseBean>?) {
        adapter.submitList(list)
    }

    inner class Adapter :
        BaseQuickAdapter<DiagnoseBean, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: DiagnoseBean?,
        ) {
            item?.apply {
                // A medicineType of 0 labels the row as a Western medicine diagnosis; any other
                // value, for example 1, labels it as traditional Chinese medicine.
                holder.setText(R.id.tvType, if (medicineType == 0) "西医诊断" else "中医诊断")
                // diagnosticTime is read as milliseconds since the epoch and shown as
                // year/month/day hour:minute.
                holder.setText(R.id.tvTime ,TimeUtils.millis2String(diagnosticTime, "yyyy/MM/dd HH:mm"))
                holder.setText(R.id.tvICD10Desc, icdName)
                holder.setText(R.id.tvDiagnosisDesc, diagnostic)

                val llDelete = holder.getView<LinearLayout>(R.id.llDelete)
                // GONE rather than INVISIBLE, so a hidden delete control takes up no space in the
                // row.
                if (isDeleteAllowed) {
                    llDelete.visibility = View.VISIBLE
                } else {
                    llDelete.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.im_item_popup_diagnosis_detail, parent)
        }
    }
}
