/*
 * Shows a bottom sheet that lists the AppraiseReason entries held by a LiveData and passes the one
 * the user taps to a callback. onCreateView inflates the binding, and onViewCreated then wires it:
 * it attaches the adapter, observes the LiveData so each new list replaces the shown rows, and
 * makes both the close button and a row tap dismiss the sheet. mBinding is only valid after
 * onCreateView has run.
 */
package com.dy120.module.home.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.entity.home.AppraiseReason
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomePopupAppealReasonBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppealReasonPopup(private val data: LiveData<List<AppraiseReason>>?, private val callback: IClickListener?) :
    BottomSheetDialogFragment() {

    /** Used by the system when it makes the sheet again, e.g. after a rotation; see onViewCreated. */
    constructor() : this(null, null)

    /**
     * Set in onCreateView and read in onViewCreated, so touching it before the view exists throws.
     */
    private lateinit var mBinding: HomePopupAppealReasonBinding
    /**
     * Created on first use in onViewCreated, giving one adapter per sheet instance.
     */
    private val mAdapter by lazy {
        Adapter()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the fragment framework,
        // not here.
        mBinding = HomePopupAppealReasonBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet made again by the system has no list or callback, so it closes; the page's
        // reason row opens a new one.
        if (data == null || callback == null) return dismiss()

        mBinding.recyclerView.adapter = mAdapter
        // Each emitted list goes to submitList, which replaces what the sheet shows rather than
        // appending to it.
        data.observe(this) {
            mAdapter.submitList(it)
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }

        // The item is taken from adapter.items at the tapped position, so it is the row currently
        // shown; the callback runs before the sheet closes.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            callback.click(adapter.items[position])
            dismiss()
        }
    }

    interface IClickListener {
        fun click(item: AppraiseReason)
    }

    /**
     * Binds each reason's reasonName into the tvItemName row of the item layout.
     */
    class Adapter : BaseQuickAdapter<AppraiseReason, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: AppraiseReason?
        ) {
            holder.setText(R.id.tvItemName, item?.reasonName)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.home_item_appeal_reason_popup, parent)
        }
    }
}
