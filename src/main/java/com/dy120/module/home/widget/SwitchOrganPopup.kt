/*
 * Bottom sheet that lists a doctor's work organs, lets the user pick one, and hands the chosen
 * organ id and code to a caller-supplied listener on confirm. The caller passes the list, the
 * default id and the listener through submitList, which preselects the matching row and fills the
 * adapter. The view is built later in onCreateView and onViewCreated. Selection is kept in two
 * places that must stay in step: mClickPosition, and the checked flag on each DoctorWorkOrganRes
 * item, which the adapter reads to colour the row.
 */
package com.dy120.module.home.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.R as CommonR
import com.dy120.module.common.expand.showToast
import com.dy120.module.entity.home.DoctorWorkOrganRes
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomePopupSwitchOrganBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SwitchOrganPopup : BottomSheetDialogFragment() {

    private var mDefaultOrganId : String? = null
    /**
     * Lazy, so submitList can fill it before the view exists and onViewCreated attaches the same
     * instance.
     */
    private val mAdapter : Adapter by lazy {
        Adapter()
    }

    /**
     * Index of the selected row, or -1 when none is selected. It stays paired with the item whose
     * checked flag is true.
     */
    private var mClickPosition = -1
    private var clickListener : IOnclickListener? = null
    private lateinit var mBinding : HomePopupSwitchOrganBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = HomePopupSwitchOrganBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mBinding.close.setOnClickListener {
            dismiss()
        }

        mBinding.confirm.setOnClickListener {
            dismiss()
        }

        mBinding.recyclerView.adapter = mAdapter

        // With no selection, this shows a "please select" toast and keeps the sheet open.
        // Otherwise it passes the selected item's id and code to the listener, then closes.
        mBinding.confirm.setOnClickListener {
            if (mClickPosition == -1) {showToast("请选择")}
            else {
                mAdapter.items[mClickPosition].let {
                    clickListener?.onConfirm(it!!.organId!!, it.organCode!!)
                }
                dismiss()
            }
        }



        // Moves the single selection. A new row is checked, the old one is unchecked, and both are
        // refreshed. Tapping the row already selected changes nothing, so a selection cannot be
        // cleared. For example, going from 2 to 5 checks 5, unchecks 2 and sets mClickPosition to
        // 5.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position]
            if (mClickPosition != -1) {
                if (mClickPosition != position) {
                    item.checked = true
                    adapter.items[mClickPosition].checked = false
                    mAdapter.notifyItemChanged(position)
                    mAdapter.notifyItemChanged(mClickPosition)
                    mClickPosition = position
                }
            } else {
                item.checked = true
                mClickPosition = position
                mAdapter.notifyItemChanged(position)
            }
        }

    }


    /**
     * The items' checked flags are set in place. If no organ matches defaultOrganId,
     * mClickPosition keeps its earlier value. If several match, all of them are checked and the
     * last one sets mClickPosition.
     */
    fun submitList(organs : List<DoctorWorkOrganRes>,defaultOrganId: String?, clickListener: IOnclickListener) {
        this.mDefaultOrganId = defaultOrganId
        this.clickListener = clickListener
        val size = organs.size
        for (i in 0 until size) {
            if (organs[i].organId == defaultOrganId) {
                mClickPosition = i
                organs[i].checked = true
            }
        }
        mAdapter.submitList(organs)
    }

    inner class Adapter : BaseQuickAdapter<DoctorWorkOrganRes, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DoctorWorkOrganRes?) {
            val tvItemName = holder.getView<TextView>(R.id.tvItemName)
            tvItemName.text = item?.organName

            // Checked rows use the primary colour and the rest use black. A null item shows no
            // name and black text.
            if (item?.checked == true) {
                tvItemName.setTextColor(ColorUtils.getColor(CommonR.color.colorPrimary))
            } else {
                tvItemName.setTextColor(ColorUtils.getColor(CommonR.color.colorBlack))
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.home_item_switch_organ, parent)
        }

    }

    interface IOnclickListener {
        fun onConfirm(organId:String, organCode : String)
    }
}
