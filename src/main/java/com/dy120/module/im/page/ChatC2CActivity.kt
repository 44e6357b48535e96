/*
 * Hosts a one-to-one consultation screen that embeds the chat fragment and fills a header from the
 * view model's LiveData, using the admission, card and service codes read from the "bundle" extra.
 * The medicalRecord and advisoryRecord observers set the countdown, order type, status, patient
 * details and remaining-message count, and they rebuild the action list that the order-state popup
 * shows. Three event-bus keys trigger a reload through findByIdDetails, as do the initial request
 * and the actions that re-query. initRequest loads only if mAdmId is already set.
 */
package com.dy120.module.im.page

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SpanUtils
import com.dy120.module.common.R.color
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.im.R
import com.dy120.module.im.databinding.ImActivityC2cBinding
import com.dy120.module.im.vm.IMVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class ChatC2CActivity : BaseActivity<ImActivityC2cBinding, IMVm>() {
    override val mViewModel: IMVm by viewModel()
    private var mAdmId: String? = null
    private var mCardId: String? = null
    private var mBusinessCode: String? = null

    /**
     * Never reassigned in this class, so every request sends relation type 0.
     */
    private var mRelationType: Int = 0
    /**
     * Holds the action labels for the order-state popup. It is rebuilt on each medicalRecord
     * update and stays empty until the first one arrives.
     */
    private val mPopupList = mutableListOf<String>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra("bundle")?.let {
            mAdmId = it.getString("adm_id")
            mCardId = it.getString("card_id")
            mBusinessCode = it.getString("serv_code")

            // All three keys must be present, because each `!!` throws if its value is null.
            FragmentUtils.add(supportFragmentManager, ChatC2CFragment.Companion.newInstance(mAdmId!!, mCardId!!, mBusinessCode!!), R.id.flChat)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.medicalRecord.observe(this){ res ->
            when(res.status) {
                // Only status 2 shows the countdown. setCountDown derives the text, which comes
                // back through the countDown observer.
                2 -> {
                    mBinding.tvCountDown.visibility = View.VISIBLE
                    mViewModel.setCountDown(res)
                }
                else -> {
                    mBinding.tvCountDown.visibility = View.GONE
                }
            }
            // The list is cleared only when admAction is non-null, so a record without actions
            // leaves the previous labels in place. Both refund codes, 1 and 2, add the same entry.
            res.admAction?.let { action ->
                mPopupList.clear()
                if (action.canCallDirect == true) mPopupList.add("立即拨打")
                if (action.canAdmDelay == true) mPopupList.add("延长问诊")
                if (action.canEndAdm == true) mPopupList.add("结束问诊")
                if (action.canRefundDirect == 1 || action.canRefundDirect == 2) mPopupList.add("申请退款")
            }
        }
        
        mViewModel.surplusCount.observe(this){
            SpanUtils.with(mBinding.tvOverageMsg)
                .append("剩余")
                .append("$it")
                .setForegroundColor(ColorUtils.getColor(color.colorPrimary))
                .append("条")
                .create()
        }
        
        mViewModel.advisoryRecord.observe(this){
            it?.let { record ->
                when(record.servWay) {
                    1 -> mBinding.ivOrderType.setImageResource(R.drawable.ic_order_type_phone)
                    else -> mBinding.ivOrderType.setImageResource(R.drawable.ic_order_type_image)
                }
                mBinding.tvOrderType.text = record.servTypeDesc
                // record.status must be non-null here, or `!!` throws.
                mBinding.tvOrderState.text = mViewModel.getOrderStatus(record.status!!, record.servWay, record.callStatus)
                // 剩余条数仅在服务类型不是26、10、24且状态为2时显示
                when {
                    record.servType == 26 || record.servType == 10 -> {
                        mBinding.tvOverageMsg.visibility = View.GONE
                    }
                    (record.servType != 24 && record.status == 2) -> {
                        mBinding.tvOverageMsg.visibility = View.VISIBLE
                    }
                    else -> {
                        mBinding.tvOverageMsg.visibility = View.GONE
                    }
                }
                mBinding.tvPatientName.text = record.patientName

                val bmiText = "${record.age}岁"
                mBinding.tvAge.text = bmiText

                mBinding.ivGender.setImageResource(PortraitUtils.getGenderImage(record.gender))
            }
        }

        mViewModel.countDown.observe(this){
            mBinding.tvCountDown.text = it
            // create() replaces the plain text set on the line above. For example, "10:00" becomes
            // "10:00后结束", with the colour applied to the suffix.
            SpanUtils.with(mBinding.tvCountDown)
                .append(it)
                .append("后结束")
                .setForegroundColor(ColorUtils.getColor(color.text989EB4))
                .create()
        }

        LiveEventBus.get<Boolean>("updateChatRecord").observe(this) {
            // Reloads only on a true value, and throws if mAdmId is null. The two keys below
            // reload on any value and skip the reload when mAdmId is null.
            if(it == true) mViewModel.findByIdDetails(mAdmId!!, mRelationType)
        }

        mViewModel.delayInfo.observe(this){
            // Each delayInfo emission builds and shows a new popup. On confirm, the time is sent
            // as a string together with the msg code.
            val popup = DelayDiagnosisPopup(this, it, object : DelayDiagnosisPopup.Listener{
                override fun onConfirm(time: Int, msg: Int) {
                    mViewModel.admDelay(mAdmId!!, msg, time.toString(), mRelationType)
                }
            })
            XPopup.Builder(this).asCustom(popup).show()
        }

        LiveEventBus.get<Boolean>("updateEmrList").observe(this) {
            mAdmId?.let { admId ->
                mViewModel.findByIdDetails(admId, mRelationType)
            }
        }


        LiveEventBus.get<Boolean>("updateMyOrderList").observe(this) {
            mAdmId?.let { admId ->
                mViewModel.findByIdDetails(admId, mRelationType)
            }
        }
    }

    override fun initRequest() {
        mAdmId?.let {
            mViewModel.findByIdDetails(it, mRelationType)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.flBack.setOnClickListener {
            onBackPress()
        }
        mBinding.flPatientInfo.setOnClickListener{
            mViewModel.medicalRecord.value?.let {
                // Opens patient info only when the doctor, organ and patient ids are all non-null.
                if (it.doctorId != null && it.organId != null && it.patientId != null) {
                    RouteNav.navPatientInfo(it.doctorId!!, it.organId!!, it.patientId!!)
                }
            }
        }
        mBinding.llOrderState.setOnClickListener {
            // Items are dispatched by their label text, so these strings must match the labels
            // added in the medicalRecord observer.
            PopupManager.showAttachPopup(
                context = this,
                view = it,
                items = mPopupList,
                selectListener = { position, item ->
                    when (item) {
                        "延长问诊" -> mAdmId?.let { admId -> mViewModel.queryDelayInfo(admId) }

                        "结束问诊" -> {
                            PopupManager.showCenterConfirm(
                                context = this,
                                title = "结束问诊",
                                content = "患者问诊未结束，确定要提前结束问诊?",
                                confirmListener = {
                                    mViewModel.admEnd(mAdmId!!, mRelationType)
                                }
                            )
                        }

                        "申请退款" -> {
                            mAdmId?.let { RouteNav.navApplyRefund(it) }
                        }
                    }
                }
            )
        }
    }

    override fun isFullScreen(): Boolean = true
}
