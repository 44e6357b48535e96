/*
 * A bottom sheet that lets the user pick one organ and one service type from two tag groups, then
 * hands the picked codes to confirmListener and closes. The two LiveData lists given at
 * construction fill the tag views each time they emit. Each group starts with a pre-checked "全部"
 * entry, coded "all" for organs and "-1" for service types. Reset restores both groups, and
 * confirm reports only when both groups have a checked tag.
 */
package com.dy120.module.orders.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.entity.receviceoder.OrganRes
import com.dy120.module.entity.receviceoder.ServTypeRes
import com.dy120.module.orders.databinding.OrderPopupOrderFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 订单筛选弹窗
 */
class OrderFilterPopup(
    private val organ: LiveData<List<OrganRes>>?, private val servType: LiveData<List<ServTypeRes>>?
) : BottomSheetDialogFragment() {

    /** Used by the system when it makes the sheet again, e.g. after a rotation; see onViewCreated. */
    constructor() : this(null, null)

    /**
     * Set in onCreateView, so onViewCreated and the click handlers can use it only after the view
     * exists.
     */
    private lateinit var mBinding: OrderPopupOrderFilterBinding

    /**
     * Set by the caller. If it is null, confirm still closes the sheet but reports nothing.
     */
    var confirmListener: IConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = OrderPopupOrderFilterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet made again by the system has no lists or listener, so it closes; the page's
        // filter button opens a new one.
        if (organ == null || servType == null) return dismiss()

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvReset.setOnClickListener {
            mBinding.tagOrganCode.recover()
            mBinding.tagServType.recover()
        }

        mBinding.tvConfirm.setOnClickListener {
            val cCode = mBinding.tagOrganCode.getCheckedTag()?.code
            val cServType = mBinding.tagServType.getCheckedTag()?.code
            // If either group has no checked tag, nothing happens and the sheet stays open.
            if (cCode != null && cServType != null) {
                // The service-type code is kept as a string, so the "全部" entry's "-1" becomes -1
                // here.
                confirmListener?.confirm(cCode, cServType.toInt())
                dismiss()
            }
        }

        // Each emission rebuilds the whole tag list, so a later emission puts the selection back
        // on "全部". Every organ needs a non-null name and id, since !! throws on null.
        organ.observe(this) { organ ->
            val tags: MutableList<TagItem> = ArrayList()
            tags.add(TagItem("全部", "all").apply { checked = true })
            organ.forEach {
                tags.add(TagItem(it.organName!!, it.organId!!))
            }
            mBinding.tagOrganCode.setTags(tags)
        }

        servType.observe(this) {
            val tags: MutableList<TagItem> = ArrayList()
            tags.add(TagItem("全部", "-1").apply { checked = true })
            it.forEach {
                tags.add(TagItem(it.servTypeDesc!!, it.servType!!.toString()))
            }
            mBinding.tagServType.setTags(tags)
        }
    }

    interface IConfirmListener {
        fun confirm(organ: String, servType: Int)
    }
}
