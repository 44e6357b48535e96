/*
 * A base chat screen showing one consultation's messages in a single list fed from two directions.
 * History pages come from the activity-shared view model and are prepended on each
 * pull-to-refresh. Live messages from the IM listener, and this screen's own sent messages via the
 * send callback, are appended at the bottom. The listener is added in afterCreate and removed in
 * onDestroyView, so those two must stay paired. Subclasses decide how history is fetched.
 */
package com.dy120.module.im.uikit.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.im.databinding.UikitFragmentChatBinding
import com.dy120.module.im.page.adapter.ChatAdapter
import com.dy120.module.im.uikit.interfaces.IChatInputClickMenuCallback
import com.dy120.module.im.uikit.interfaces.ISendMsgCallback
import com.dy120.module.im.uikit.tim.parser.TimMsgParser
import com.dy120.module.im.uikit.widget.RevokeMessagePopup
import com.dy120.module.im.vm.IMVm
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

abstract class UIKitBaseChatFragment : BaseFragment<UikitFragmentChatBinding, IMVm>(),
    ISendMsgCallback {
    /**
     * Scoped to the host activity, so the record, history and menu state are shared with the
     * activity rather than owned by this fragment.
     */
    private val activityVm: IMVm by activityViewModels()
    override val mViewModel: IMVm
        get() = activityVm

    var expandMenuClick: IChatInputClickMenuCallback? = null

    val mAdapter by lazy { ChatAdapter() }

    /**
     * Stays true until the first non-empty history page arrives; only that page scrolls to the
     * end, so later, older pages do not jump the view.
     */
    private var mFirstIn = true

    private var msgListener: V2TIMAdvancedMsgListener? = null

    private fun initRecyclerView() {
        mBinding.rvChat.adapter = mAdapter
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initRecyclerView()
        // The same instance is stored in msgListener so onDestroyView can unregister it; otherwise
        // each recreated view would add another listener that still touches the old binding.
        V2TIMManager.getMessageManager()
            .addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                override fun onRecvNewMessage(msg: V2TIMMessage?) {
                    super.onRecvNewMessage(msg)
                    msg?.let {
                        val bean = TimMsgParser.parser(msg)
                        // Only show messages that belong to the current consultation card
                        if (mViewModel.advisoryRecord.value?.cardId == bean.cloudCustomData?.cardId) {
                            mAdapter.add(mAdapter.itemCount, bean)
                            mBinding.rvChat.scrollToEnd()
                            // A card or notice may change the consultation (ended, extended,
                            // paid): the page reloads its record on "updateChatRecord".
                            if (2 == bean.msgType) {
                                LiveEventBus.get<Boolean>("updateChatRecord").post(true)
                            }
                        }
                    }
                }
            }.also { msgListener = it })
    }

    override fun onDestroyView() {
        msgListener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        msgListener = null
        super.onDestroyView()
    }

    // The host activity shows the shared view model's toasts and loading, once.
    override fun initObserve() {
        // Only a true value stops the spinner here; every history emission also stops it below.
        mViewModel.noMoreHistory.observe(this) {
            if (it) {
                mBinding.refreshLayout.finishRefresh()
            }
        }
        mViewModel.expandMenu.observe(this) {
            if (expandMenuClick != null) {
                // Applied only if expandMenuClick was set before the value arrives; setting it
                // later has no effect until expandMenu emits again.
                mBinding.chatInputView.setExpandMenu(requireActivity(), it, expandMenuClick!!)
            }
        }
        mViewModel.chatHistory.observe(this) {
            if (it.isNullOrEmpty()) {
                if (mFirstIn) {

                }
            } else {
                // Pages are older than everything shown, so they go at index 0: with 20 items
                // shown, a page of 20 fills positions 0–19.
                mAdapter.addAll(0, it)
                if (mFirstIn) {
                    mBinding.rvChat.scrollToEnd()
                    mFirstIn = false
                }
            }


            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.revokeMessageSuccess.observe(this) {
            // Only the first item whose msgID matches the revoked id is removed; break stops the
            // scan there.
            val items = mAdapter.items
            if (items.isNullOrEmpty()) {
                return@observe
            }

            for (bean in items) {
                if (it == bean.msgID) {
                    mAdapter.remove(bean)
                    break
                }
            }
        }
    }

    abstract fun getHistoryMessage()


    override fun onCreate(msg: V2TIMMessage) {
    }

    override fun onSuccess(msg: V2TIMMessage?) {
        msg?.let {
            // A null message is ignored, so neither the list nor the count changes.
            mAdapter.add(mAdapter.itemCount, TimMsgParser.parser(msg))
            mBinding.rvChat.scrollToEnd()

            // Runs once per successful send.
            mViewModel.countdownMsgNum()
        }
    }

    override fun onError(code: Int, desc: String?, msg: V2TIMMessage) {
        LogUtils.e(code, desc)
    }

    override fun onProgress(progress: Int) {
    }

    override fun setListener() {
        super.setListener()
        // Each pull asks the subclass for the next older page, which arrives through chatHistory.
        mBinding.refreshLayout.setOnRefreshListener { getHistoryMessage() }
        mAdapter.revokeListener = object : RevokeMessagePopup.IClickListener {
            override fun revoke(msgId: String, isServiceMsg: Boolean) {
                mViewModel.revokeMessage(msgId, isServiceMsg)
            }
        }
    }
}
