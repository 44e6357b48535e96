/*
 * Shows a cart bar with the total price and item count, backed by CartVm. Items come in through
 * add2Cart, addHistory2Cart and addTemplate2Cart, which pass them to the view model. The cart
 * cache is reloaded on each resume, and priceAndAmount then redraws the price and the confirm
 * button. Confirming opens the medical-advice screen only after a diagnosis event has set
 * mHasDiagnose; until then it offers to go and make a diagnosis. admId and organCode have to be
 * set by the host before confirming. The cart icon opens a popup whose callbacks change amounts or
 * clear the cache.
 */
package com.dy120.module.examination.page

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.examination.HistoryItemBean
import com.dy120.module.entity.examination.TemplateCheckBean
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.databinding.ExamFragmentCartBinding
import com.dy120.module.examination.vm.CartVm
import com.dy120.module.examination.widget.CartPopup
import com.dy120.module.examination.widget.SelectSpecPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupPosition
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

class CartFragment : BaseFragment<ExamFragmentCartBinding, CartVm>() {

    override val mViewModel: CartVm by viewModel()


    override fun afterCreate(savedInstanceState: Bundle?) {}

    override fun initRequest() {}

    override fun initObserve() {
        super.initObserve()

        mViewModel.priceAndAmount.observe(this) {
            // Price "yuan.fen": the integer part is shown larger
            it.first.split(".").apply {
                // For example, "12.50" is drawn as "¥", then "12" at 22 dp, then ".50" at the
                // normal size.
                SpanUtils.with(mBinding.tvPrice).append("¥")
                    .append(this[0]).setFontSize(22, true).append(".").append(this[1])
                    .create()
            }

            // The second value is the item count: a positive count shows the badge and enables
            // confirm, and zero hides the badge and disables it.
            if (it.second > 0) {
                mBinding.tvCount.visibility = View.VISIBLE
                mBinding.tvCount.text = it.second.toString()
                mBinding.btnConfirm.setEnableClick(true)
            } else {
                mBinding.tvCount.visibility = View.GONE
                mBinding.btnConfirm.setEnableClick(false)
            }
        }

        // In the shown code this flag is only ever set to true, so once the event arrives it stays
        // set for this fragment.
        LiveEventBus.get<Boolean>("makeDiagnosisSuccess").observe(this) {
            mHasDiagnose = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cart on every resume, so changes made on other screens show up when
        // returning here.
        mViewModel.getCartCache()
    }


    var admId: String? = null
    var organCode: String? = null
    var mHasDiagnose = false

    override fun setListener() {
        super.setListener()

        mBinding.btnConfirm.setOnClickListener { view ->
            if (mHasDiagnose) {
                // Missing ids, a null cart or an empty cart make the tap do nothing, with no
                // message to the user.
                if (organCode == null || admId == null) return@setOnClickListener
                val shoppingCart = mViewModel.shoppingCart.value
                shoppingCart ?: return@setOnClickListener
                if (shoppingCart.isEmpty()) return@setOnClickListener
                ConfirmMedicalAdviceActivity.start(requireContext(), organCode!!, admId!!, shoppingCart)
            } else {
                // The dialog says the consultation record has no diagnosis yet and asks whether to
                // make one now; confirming navigates with admId.
                PopupManager.showCenterConfirm(requireContext(),"温馨提示","当前问诊记录未下诊断，确定现在去下诊断？",
                    confirmListener = {
                        RouteNav.navMakeDiagnosis(admId!!)
                    })
            }
        }


        mBinding.ivCart.setOnClickListener { view ->

            mCartPopup = CartPopup(requireContext(), mViewModel.shoppingCart, object : CartPopup.ICartCallback {
                override fun add(position: Int) {
                    mViewModel.changeAmountInCart(1, position)
                }

                override fun clearAll() {
                    mViewModel.clearCartCache()
                }

                override fun reduce(position: Int) {
                    mViewModel.changeAmountInCart(1, position, true)
                }
            })
            // Anchored to the tapped cart icon and opened above it.
            val builder = XPopup.Builder(requireActivity()).atView(view)
                .popupPosition(PopupPosition.Top).watchView(mBinding.btnConfirm)
            builder.asCustom(mCartPopup!!).show()
        }
    }

    private var mCartPopup: CartPopup? = null

    /**
     * Spec choice: no specimens adds with no checked spec, a single one is taken as is, otherwise
     * the first with isDefault == 1 wins; only when none is default is the user asked to pick.
     */
    fun add2Cart(bean: UsedArcRes) {
        val specimenInfos = bean.specimenInfos
        if (specimenInfos == null || specimenInfos.isEmpty()) {
            mViewModel.add2Cart(bean)
            return
        }
        if (specimenInfos.size == 1) {
            bean.checkedSpec = specimenInfos[0]
            mViewModel.add2Cart(bean)
            return
        }
        for (it in specimenInfos) {
            val default = it.isDefault
            if (default != null && 1 == default) {
                bean.checkedSpec = it
                mViewModel.add2Cart(bean)
                return
            }
        }
        XPopup.Builder(requireActivity()).asCustom(SelectSpecPopup(requireActivity(), specimenInfos
            , object : SelectSpecPopup.IConfirmClickListener {
                override fun confirm(tag: TagItem) {
                    // Picks the specimen whose specimenCode matches the tag code. If none matches,
                    // checkedSpec keeps its old value and the bean is still added.
                    loop@ for (it in bean.specimenInfos!!) {
                        if (tag.code == it.specimenCode) {
                            bean.checkedSpec = it
                            break@loop
                        }
                    }
                    mViewModel.add2Cart(bean)
                }
            })).show()
    }

    fun addHistory2Cart(checkedList: List<HistoryItemBean>?) {
        // A null or empty list is ignored, so the view model only gets non-empty input.
        if (checkedList.isNullOrEmpty()) return
        mViewModel.addHistory2Cart(checkedList)
    }

    fun addTemplate2Cart(checkedList: List<TemplateCheckBean>?) {
        if (checkedList.isNullOrEmpty()) return
        mViewModel.addTemplate2Cart(checkedList)
    }

    fun clearAll() {
        // Goes through onlyClearAll, while the popup's clear action calls clearCartCache instead.
        mViewModel.onlyClearAll()
    }

}
