/*
 * Shows a bottom sheet of existing illness tags as wrapping chips, where the user can delete a tag
 * or type a new one. The sheet never changes its own list. Each delete or add is passed to the
 * host through ITagCallback, and the host is expected to call submitList with the new tags. That
 * call also clears the input box.
 */
package com.dy120.module.work.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.work.R
import com.dy120.module.work.databinding.WorkItemIllnessLabel2Binding
import com.dy120.module.work.databinding.WorkPopupAddIllnessTagBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddIllnessTagFragment(private val callback:ITagCallback?) : BottomSheetDialogFragment() {

    /** Used by the system when it makes the sheet again, e.g. after a rotation; see onViewCreated. */
    constructor() : this(null)

    interface ITagCallback{
        fun delete(name:String)

        fun add(name:String)
    }

    /**
     * Set in onCreateView and not cleared here. Before the view exists it is null, so the safe
     * calls below do nothing.
     */
    private var mBinding:WorkPopupAddIllnessTagBinding? = null

    /**
     * Lazy so that submitList works before the view is created; the items are held until the
     * adapter is attached to the list.
     */
    private val mAdapter: Adapter by lazy {
        Adapter()
    }

    class Adapter : BaseQuickAdapter<String, Adapter.VH>() {


        class VH(val binding: WorkItemIllnessLabel2Binding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            val binding = WorkItemIllnessLabel2Binding.inflate(LayoutInflater.from(context),parent,false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            holder.binding.labelName.text = item
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = WorkPopupAddIllnessTagBinding.inflate(inflater,container,false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet made again by the system has no callback, so it closes; the page's add-tag row
        // opens a new one.
        if (callback == null) return dismiss()
        // Back presses and taps outside the sheet no longer close it; only the close and cancel
        // buttons do.
        setCancelable(false)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        mBinding?.tagList?.layoutManager = layoutManager
        mBinding?.tagList?.adapter = mAdapter
        // The tag at the clicked position goes to the host, and the chip stays until the host
        // submits a new list.
        mAdapter.addOnItemChildClickListener(R.id.ivDelete){ adapter,_,position ->
            callback.delete(adapter.items[position])
        }
        mBinding?.closeIcon?.setOnClickListener{
            dismiss()
        }
        mBinding?.cancelButton?.setOnClickListener{
            dismiss()
        }
        mBinding?.addButton?.setOnClickListener{
            // Empty input is ignored, but whitespace-only text is still passed to the host as is.
            if (!mBinding?.tagInput?.text.isNullOrEmpty()){
                callback.add(mBinding!!.tagInput.text.toString())
            }
        }
    }

    /**
     * Builds a new list each time, so the caller's list is never changed. For example, a list of
     * three items whose middle one is the placeholder shows only the first and last.
     */
    fun submitList(tags:List<String>){
        val data = mutableListOf<String>()
        // Skip the "add tag" placeholder entry
        tags.forEach {
            if (it != "添加标签"){
                data.add(it)
            }
        }
        mAdapter.submitList(data)
        // Clearing after each submit means a tag the host has just added leaves an empty box,
        // ready for the next one.
        if (!mBinding?.tagInput?.text.isNullOrEmpty()){
            mBinding?.tagInput?.setText(null)
        }
    }
}
