/*
 * Lists the saved quick replies, filters them by a search term and lets the user delete, edit or
 * add entries. The full list (quickReplay) and the search result (search) from QuickReplayVm both
 * feed the same adapter, so the screen shows whichever LiveData changed last. Editing and adding
 * happen in other screens. When an "updateQuickReplay" event arrives on LiveEventBus, the full
 * list is fetched again, which refreshes the adapter.
 */
package com.dy120.module.im.page

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.im.R
import com.dy120.module.im.databinding.ImActivityQuickReplayManagerBinding
import com.dy120.module.im.vm.QuickReplayVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickReplayManagerActivity : BaseActivity<ImActivityQuickReplayManagerBinding, QuickReplayVm>() {

    override val mViewModel: QuickReplayVm by viewModel()

    private val mAdapter by lazy{
        Adapter()
    }

    override fun initRequest() {
        mViewModel.getQuickReplay()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("常用语管理")
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // A reload replaces any search result on screen with the full list.
        mViewModel.quickReplay.observe(this) {
            mAdapter.submitList(it)
        }

        mViewModel.search.observe(this) {
            mAdapter.submitList(it)
        }

        LiveEventBus.get<Boolean>("updateQuickReplay").observe(this) {
            mViewModel.getQuickReplay()
        }


    }

    override fun setListener() {
        super.setListener()

        // remove matches by text, so when two replies have the same text, the first equal entry in
        // the full list is the one dropped.
        mAdapter.addOnItemChildClickListener(R.id.ivDelete) { _, _, position ->

            PopupManager.showCenterConfirm(this, "提示", "确定删除？", confirmListener = {
                // The shown list may be a search result: the reply is taken out of the full list,
                // and the full list is saved.
                val all = mViewModel.quickReplay.value.orEmpty().toMutableList()
                all.remove(mAdapter.items[position])
                mAdapter.removeAt(position)
                mViewModel.updateQuickReplay(all)
            })
        }

        mAdapter.addOnItemChildClickListener(R.id.ivEdit) { _, _, position ->
            // The editor gets the full list and the reply's index in it, not the search result.
            val all = ArrayList(mViewModel.quickReplay.value.orEmpty())
            // indexOf also matches by text, so for duplicate texts the editor gets the index of
            // the first equal entry.
            ModifyQuickReplayActivity.start(this, all, all.indexOf(mAdapter.items[position]))
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the search box holds text; tapping ivClearSearch
            // empties the box, which runs this watcher and hides the icon.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding.ivClearSearch.visibility = View.GONE
                    return
                }
                mBinding.ivClearSearch.visibility = View.VISIBLE
            }
        })

        mBinding.ivClearSearch.setOnClickListener {
            mBinding.etSearch.setText(null)
        }

        // Searching runs only when tvSearch is tapped, not while typing; the text may be null or
        // empty and is passed on as it is.
        mBinding.tvSearch.setOnClickListener {
            val content = mBinding.etSearch.text?.toString()
            mViewModel.search(content)
        }

        mBinding.btnSubmit.setOnClickListener {
            navigate(AddQuickReplayActivity::class.java)
        }

    }

    /**
     * Binds each reply string to tvMessage in the uikit_item_quick_replay_manager row; taps on the
     * row's ivDelete and ivEdit are handled by the listeners registered in setListener.
     */
    class Adapter : BaseQuickAdapter<String, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            holder.setText(R.id.tvMessage, item)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.uikit_item_quick_replay_manager, parent)
        }
    }


}
