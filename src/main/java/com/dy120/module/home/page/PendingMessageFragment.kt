/*
 * Shows one RecyclerView that stacks a waiting-to-receive summary card, a scheduled summary card
 * and a paged message list through a ConcatAdapter. Reloads come from resume, pull-to-refresh, an
 * event-bus signal and the IM SDK's new or revoked message callbacks. Each reload sets mPageNum to
 * 1 and then calls MessageVm. LiveData observers fill the adapters from the results. The
 * messageList observer reads the same mPageNum to decide whether to replace the list or append to
 * it. The IM listener added in initRequest is removed in onDestroyView.
 */
package com.dy120.module.home.page

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeFragmentMessagePendingBinding
import com.dy120.module.home.page.adapter.HomeMessageAdapter
import com.dy120.module.home.page.adapter.ScheduleWaiteReceiveAdapter
import com.dy120.module.home.page.adapter.WaiteReceiveAdapter
import com.dy120.module.home.vm.MessageVm
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.nio.charset.Charset

class PendingMessageFragment : BaseFragment<HomeFragmentMessagePendingBinding, MessageVm>() {
    override val mViewModel: MessageVm by viewModel()
    /**
     * Every reload path sets this to 1 before requesting, so the message result replaces the list
     * instead of being appended to it.
     */
    private var mPageNum = 1  //页码
    /**
     * Kept so that onDestroyView removes the same listener instance that initRequest registered.
     */
    private var mMsgListener: V2TIMAdvancedMsgListener? = null

    private val mWaiteAdapter by lazy {
        WaiteReceiveAdapter()
    } // 待接诊

    private val mScheduleAdapter by lazy {
        ScheduleWaiteReceiveAdapter()
    } // 待接诊

    private val mMessageAdapter by lazy {
        HomeMessageAdapter()
    } // 消息

    //创建初始化
    override fun afterCreate(savedInstanceState: Bundle?) {
        // When the message adapter has no items, the empty layout is shown with its text set to
        // the no-messages wording.
        mMessageAdapter.isStateViewEnable = true
        mMessageAdapter.setStateViewLayout(requireContext(), getEmptyLayout())
        val view = mMessageAdapter.stateView?.findViewById<TextView>(R.id.tvContent)
        view?.text = "暂无消息"


        // Isolated view types keep each child adapter's view type ids apart, so the three adapters
        // can use the same ints without clashing.
        val config: ConcatAdapter.Config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build()

        // The argument order fixes the on-screen order: waiting card, then scheduled card, then
        // messages.
        val adapter = ConcatAdapter(config,
            mWaiteAdapter,
            mScheduleAdapter,
            mMessageAdapter
        )
        mBinding.rvMessage.adapter = adapter
    }

    override fun initObserve() {
        super.initObserve()
        // Only a true value triggers the reload; false is ignored.
        LiveEventBus.get<Boolean>("updateHomeMessage").observe(this) {
            if (it as Boolean) {
                mPageNum = 1
                mViewModel.getWaitReceive()
                mViewModel.getScheduleWaitReceive()
                mViewModel.getDocAdvisoryRecord(3, mPageNum)
            }
        }
        mViewModel.waiteReceive.observe(this) {
            // 添加 需要嵌套在列表中
            if (it.todayCount>0){
                // The summary object is wrapped as a one-item list, so it shows as a single card;
                // submitting null removes the card when the count is 0.
                mWaiteAdapter.submitList(listOf(it))
            }else{
                mWaiteAdapter.submitList(null)
            }

        }
        mViewModel.scheduleReceive.observe(this){
            // The scheduled card shows if either count is positive, for example futureCount 2 and
            // todayCount 0.
            if (it.futureCount>0||it.todayCount>0){
                mScheduleAdapter.submitList(listOf(it))
            }else{
                mScheduleAdapter.submitList(null)
            }
        }

        mViewModel.messageList.observe(this) {
            // A null result stops the refresh or load-more indicator and leaves the current list as
            // it is; a failed load-more asks for the same page next time.
            if (it == null) {
                // 结束刷新
                if (mPageNum == 1) {
                    mBinding.refresh.finishRefresh()
                } else {
                    mPageNum--
                    mBinding.refresh.finishLoadMore(false)
                }
            } else {
                // A page of exactly 20 items keeps load-more enabled; a shorter page, such as 13
                // items, marks the end of the data. If the last page has exactly 20 items, the
                // next load returns 0 items and then marks the end.
                if (mPageNum == 1){
                    mMessageAdapter.submitList(it)
                    if (it.size==20){
                        mBinding.refresh.finishRefresh()
                    }else{
                        mBinding.refresh.finishRefreshWithNoMoreData()
                    }
                }else{
                    // Pages after the first are appended below the rows already shown.
                    mMessageAdapter.addAll(it)
                    if (it.size==20){
                        mBinding.refresh.finishLoadMore()
                    }else{
                        mBinding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

            }
        }
    }

    override fun initRequest() {
        mBinding.refresh.autoRefresh()

        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            // A revoke reloads only the message list, not the two summary cards.
            override fun onRecvMessageRevoked(
                msgID: String?,
                operateUser: V2TIMUserFullInfo?,
                reason: String?
            ) {
                super.onRecvMessageRevoked(msgID, operateUser, reason)
                mPageNum = 1
                mViewModel.getDocAdvisoryRecord(3, mPageNum)
            }

            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                msg?.let {
                    // Custom-element bytes are decoded with the platform default charset and
                    // printed only; they do not affect the reload below.
                    val cutomData = msg.customElem
                    if (cutomData != null && cutomData.data != null) {
                        val bs = cutomData.data
                        val data = String(bs, Charset.defaultCharset())
                        println(data)
                    }
                    // Any non-null incoming message triggers a full reload of all three sections.
                    mPageNum = 1
                    mViewModel.getWaitReceive()
                    mViewModel.getScheduleWaitReceive()
                    mViewModel.getDocAdvisoryRecord(3, mPageNum)
                }
            }
        }.also { mMsgListener = it })
    }

    override fun onDestroyView() {
        // Unregistering here stops SDK callbacks from reaching this fragment after its view is
        // gone.
        mMsgListener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        mMsgListener = null
        super.onDestroyView()
    }

    /**
     * Coming back to the screen reloads the cards and the first page of messages.
     */
    override fun onResume() {
        super.onResume()
        mPageNum = 1
        mViewModel.getWaitReceive()
        mViewModel.getScheduleWaitReceive()
        mViewModel.getDocAdvisoryRecord(3, mPageNum)
    }

    override fun setListener() {
        super.setListener()
        mBinding.refresh.setOnRefreshListener {
            mPageNum = 1
            mViewModel.getWaitReceive()
            mViewModel.getScheduleWaitReceive()
            mViewModel.getDocAdvisoryRecord(3, mPageNum)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // The page number goes up before the request; the observer lowers it again on a null
            // result, so a failed page is retried.
            mPageNum += 1
            mViewModel.getDocAdvisoryRecord(3, mPageNum)
        }

        // Tapping the card opens the full list; the clicked position is ignored.
        mWaiteAdapter.setOnItemClickListener { _, _, _ ->
            RouteNav.navReceiveList()
        }
        mScheduleAdapter.setOnItemClickListener { _, _, _ ->
            RouteNav.navScheduleReceiveList()
        }
    }
}
