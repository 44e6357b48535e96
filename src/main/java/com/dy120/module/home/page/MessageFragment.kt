/*
 * Shows the doctor's message screen. It has two tabbed child pages, a function-menu grid, and the
 * logged-in doctor's portrait and name. afterCreate binds the tab strip to the pager. initObserve
 * lays out the menu whenever the view model publishes it, and it reloads the menu and header on
 * each "finishLogin" event. setListener sends the header icons to other screens and opens a popup
 * from the "more" row.
 */
package com.dy120.module.home.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.home.databinding.HomeFragmentMessageBinding
import com.dy120.module.home.page.adapter.HomeMessageMenuAdapter
import com.dy120.module.home.vm.MessageVm
import com.dy120.module.home.widget.MyApplicationPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupPosition
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

/**
 * Description:消息页面
 */
class MessageFragment : BaseFragment<HomeFragmentMessageBinding, MessageVm>() {

    override val mViewModel: MessageVm by viewModel()

    private val mMenuAdapter: HomeMessageMenuAdapter by lazy {
        HomeMessageMenuAdapter()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val tabTitleList = arrayListOf<String>()
        tabTitleList.add("待处理")
        tabTitleList.add("已结束")

        val pageList = arrayListOf<Fragment>()
        pageList.add(PendingMessageFragment())
        pageList.add(FinishedMessageFragment())

        // Titles and pages are paired by index, so both lists must keep the same length and order.
        mBinding.tabLayout.attach(mBinding.vpMessage, childFragmentManager, lifecycle, tabTitleList, pageList)
    }

    override fun initObserve() {
        super.initObserve()
        LiveEventBus.get<Boolean>("finishLogin").observe(this) {
            // Runs the whole request step again, so a fresh login refreshes the menu and the
            // doctor header together.
            initRequest()
        }
        // 功能菜单
        mViewModel.menuList.observe(this) {
            // Lists of up to five items use five columns, so they fit one row; longer lists use
            // four columns.
            val manager = when (it.size) {
                in 0..5 -> {
                    GridLayoutManager(requireContext(), 5)
                }

                else -> {
                    GridLayoutManager(requireContext(), 4)
                }
            }
            mBinding.rvMenu.layoutManager = manager
            mBinding.rvMenu.adapter = mMenuAdapter
            // For more than five items only the first four are shown and the "more" row appears.
            // For example, seven items show entries 0 to 3.
            if (it.size <= 5) {
                mBinding.llMore.visibility = View.GONE
                mMenuAdapter.submitList(it)
            } else {
                mBinding.llMore.visibility = View.VISIBLE
                mMenuAdapter.submitList(it.subList(0, 4))
            }
        }
    }

    override fun initRequest() {
        mViewModel.getMenu()
        // Without login info the header is left unchanged, but the menu request above still runs.
        LoginHelper.getDoctorLoginInfo()?.let {
            mBinding.ivPortrait.load(it.portrait) {
                // If the portrait fails to load, a default image is chosen by the doctor's gender.
                error(PortraitUtils.getDefaultDoctorPortrait(it.gender))
            }
            mBinding.tvDoctorName.text = it.doctorName
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.llMore.setOnClickListener {
            showMorePopup()
        }
        // 邀请患者就诊
        mBinding.ivQrCode.setOnClickListener {
            navigate(InvitingPatientsActivity::class.java)
        }
        // 搜索
        mBinding.ivSearch.setOnClickListener {
            navigate(SearchActivity::class.java)
        }
        // 扫一扫
        mBinding.ivScan.setOnClickListener {
            navigate(QRCodeScanActivity::class.java)
        }
    }

    private fun showMorePopup() {
        // A new popup is built on every click and anchored below viewFlag.
        val popup = MyApplicationPopup(requireActivity())
        XPopup.Builder(requireActivity())
            .atView(mBinding.viewFlag)
            .hasShadowBg(true)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(popup)
            .show()
    }
}
