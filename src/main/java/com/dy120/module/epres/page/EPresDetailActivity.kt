/*
 * Shows one prescription's details, loaded by the id passed in the intent, and runs its signing
 * steps. initRequest asks the view model for the detail; the detail observer stores it in mData
 * and rebinds every view through bindData, and the click listeners read mData to decide what to
 * do. Signing starts in the view model: verify or updatePres yields uniqueIds, their observers
 * pass them to sign, and a successful sign reloads the detail after two seconds so the screen
 * shows the new status. A stopPresSuccess event closes the screen.
 */
package com.dy120.module.epres.page

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.R as CR
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.emr.PresDetailsRes
import com.dy120.module.epres.R
import com.dy120.module.epres.databinding.EpresActivityDetailBinding
import com.dy120.module.epres.page.adapter.MedicineAdapter
import com.dy120.module.epres.vm.EPresDetailVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EPresDetailActivity : BaseActivity<EpresActivityDetailBinding, EPresDetailVm>() {

    override val mViewModel: EPresDetailVm by viewModel()

    /**
     * Prescription id from the intent extra "id"; while it is null, initRequest sends no request
     * and the screen stays empty.
     */
    private var mId: String? = null
    /**
     * Latest detail from the view model; every click listener reads it, so taps before the first
     * load do nothing.
     */
    private var mData: PresDetailsRes? = null

    /**
     * Main-looper handler, so the delayed reload after signing runs on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("处方详情")
        // A missing extra leaves mId null rather than failing here.
        mId = intent.getStringExtra("id")
    }

    override fun initObserve() {
        super.initObserve()
        // Each new detail replaces mData and rebinds the whole screen, including after the reload
        // that follows signing.
        mViewModel.detail.observe(this) {
            mData = it
            bindData(it!!)
        }

        // The event carries a Boolean, and only true closes the screen.
        LiveEventBus.get<Boolean>("stopPresSuccess").observe(this) {
            if (it) finish()
        }

        // Fires after verify for status 3; a null result is ignored, otherwise the user must
        // confirm the popup before sign runs.
        mViewModel.verifyCARes.observe(this) {
            if (it != null) {
                PopupManager.showCenterConfirm(this, "温馨提示", "处方已备案成功，请签章", confirmListener = {
                    sign(it.uniqueIds)
                })
            }
        }

        // Unlike the verify path, the uniqueIds from an update are signed at once, without a
        // confirmation popup.
        mViewModel.updatePresRes.observe(this) {
            sign(it.uniqueIds)
        }
    }

    /**
     * Most views here are only switched to VISIBLE; the update button and bottom bar follow the
     * status of each bind.
     */
    private fun bindData(bean: PresDetailsRes) {
        // Example: itemStatus 2 leaves btnUpdate visible but hides llBottom, shows the order-stop
        // icon and makes tvSign read "修改处方"; itemStatus 15 hides both btnUpdate and llBottom.
        if (15 != bean.itemStatus) {
            mBinding.btnUpdate.visibility = View.VISIBLE
        } else {
            mBinding.btnUpdate.visibility = View.GONE
        }

        if (!(2 == bean.itemStatus || 15 == bean.itemStatus)) {
            mBinding.llBottom.visibility = View.VISIBLE
        } else {
            mBinding.llBottom.visibility = View.GONE
        }

        mBinding.ivOrderStatus.setImageResource(
            when (bean.itemStatus) {
                0, 8, 10 -> R.drawable.epres_ic_returned
                1 -> R.drawable.epres_ic_wait_audit
                2, 5, 6, 15 -> R.drawable.epres_ic_order_stop
                3, 7, 19 -> R.drawable.epres_ic_order_doing
                4, 16, 22, 23 -> R.drawable.epres_ic_to_be_paid
                11 -> R.drawable.epres_ic_waitsend
                12, 13, 17, 18, 26 -> R.drawable.epres_ic_sending
                25, 28, 30 -> R.drawable.epres_ic_order_refunded
                9, 24 -> R.drawable.epres_ic_sended
                20, 27, 29 -> R.drawable.epres_ic_refunds_in_progress
                else -> R.drawable.epres_ic_order_done
            }
        )

        // The status title comes from the view model, while the line below takes its description
        // straight from the bean.
        mBinding.tvOrderStatus.text = mViewModel.getStatusDesc()
        mBinding.tvStatusDesc.text = bean.itemStatusDesc

        // The label chosen here must match the setListener branch for tvSign: status 3 runs verify
        // and status 2 opens the prescription editor, while other statuses show only the
        // second-sign label, which has no click branch.
        if (3 == bean.itemStatus) {
            mBinding.tvSign.text = "立即签章"
            mBinding.tvSign.visibility = View.VISIBLE
            mBinding.tvSign.setTextColor(ColorUtils.getColor(CR.color.colorWhite))
            mBinding.tvSign.setBackgroundResource(R.drawable.epres_shape_sign)
        } else if (2 == bean.itemStatus) {
            mBinding.tvSign.text = "修改处方"
            mBinding.tvSign.visibility = View.VISIBLE
            mBinding.tvSign.setTextColor(ColorUtils.getColor(CR.color.colorWhite))
            mBinding.tvSign.setBackgroundResource(CR.drawable.common_shape_r20_primary)
        } else {
            if (mViewModel.isShowSecondSignBtn()) {
                mBinding.tvSign.visibility = View.VISIBLE
                mBinding.tvSign.text = "二次签章"
                mBinding.tvSign.setTextColor(ColorUtils.getColor(CR.color.colorYellow))
                mBinding.tvSign.setBackgroundResource(R.drawable.epres_shape_secondary_sign)
            } else {
                mBinding.tvSign.visibility = View.GONE
            }
        }

        if (mViewModel.isShowHint()) {
            mBinding.viewLine.visibility = View.VISIBLE
            mBinding.llHint.visibility = View.VISIBLE
        } else {
            mBinding.viewLine.visibility = View.GONE
            mBinding.llHint.visibility = View.GONE
        }

        mBinding.tvHintTitle.text = mViewModel.getHintTitle()
        mBinding.tvHint.text = mViewModel.getHint()


        bean.patientInfoVo?.let {
            // The portrait and gender icon are both chosen from patientGender; the 8dp corner
            // radius is converted to pixels for the transformation.
            mBinding.ivPortrait.load(PortraitUtils.getPatientPortrait(it.patientGender)) {
                transformations(RoundedCornersTransformation(SizeUtils.dp2px(8.0f).toFloat()))
            }
            mBinding.tvPatientName.text = it.patientName
            mBinding.tvPatientAge.text = "${it.patientAge}岁"

            mBinding.ivPatientGender.load(PortraitUtils.getGenderImage(it.patientGender))
        }

        bean.doctorInfoVo?.let {
            mBinding.tvDepName.text = it.organName + " " + it.presDeptName
            mBinding.tvDoctorName.text = it.doctorName
        }

        mBinding.tvDiagnoseDesc.text = mViewModel.getDiagnoseDesc()

        bean.presCreateTime?.let {
            // presCreateTime is in milliseconds and shown in the pattern yyyy.MM.dd HH:mm after
            // the prefix.
            mBinding.tvPresCreateTime.text = "开方时间:" + TimeUtils.millis2String(it, "yyyy.MM.dd HH:mm")
        }

        // medicineType 0 uses the drug list; any other value uses the block of text views.
        if (bean.medicineType == 0) {
            mBinding.rvMedicine.visibility = View.VISIBLE
            bean.itemDetailList?.let {
                // A new adapter is made on each bind, so the list shown is always the one from the
                // latest detail.
                val adapter = MedicineAdapter()
                mBinding.rvMedicine.adapter = adapter
                adapter.submitList(it)
            }
        } else {
            mBinding.tvCMMedicine.visibility = View.VISIBLE
            mBinding.tvCmLine.visibility = View.VISIBLE
            mBinding.llCMMedicineUsage.visibility = View.VISIBLE
            mBinding.llCMMedicineWay.visibility = View.VISIBLE

            mBinding.tvCMMedicine.text = mViewModel.getDrugInfoTips()

            bean.cmInfo?.let {
                // Example: cmNum 3, cmDuration 2 and singleDose 100 give
                // "共3副，每副2天，<frequencyDesc>，一次100ml".
                mBinding.tvCMMedicineUsage.text = "共${it.cmNum}副，每副${it.cmDuration}天，${it.frequencyDesc}，一次${it.singleDose}ml"
                mBinding.tvCMMedicineWay.text = it.usageDesc
            }
        }

        if (bean.remark.isNotNullOrEmpty()) {
            mBinding.llRemark.visibility = View.VISIBLE
            mBinding.tvRemark.text = bean.remark
        }

        // The order section shows only when both the order object and a non-empty verifyTime are
        // present.
        if (bean.orderInfoVo != null && bean.verifyTime.isNotNullOrEmpty()) {
            mBinding.llOrderInfo.visibility = View.VISIBLE

            bean.orderInfoVo?.let {
                mBinding.tvOrderNum.text = it.dealSeq
                mBinding.tvOrderDate.text = it.createTime
                mBinding.tvPayTime.text = it.payTime
                // Only "ALIPAY" maps to 支付宝; any other value, null included, shows 微信.
                mBinding.tvPayWay.text = if ("ALIPAY" == it.payMethod) "支付宝" else "微信"

                if (it.bankTradeNo.isNotNullOrEmpty()) {
                    mBinding.llPayNum.visibility = View.VISIBLE
                    mBinding.tvPayNum.text = it.bankTradeNo
                }
            }

            mBinding.tvMedicinePrice.text = "¥" + bean.drugFee?.roundHalfUp()
            mBinding.tvPDCost.text = "¥" + bean.transportFee?.roundHalfUp()
            mBinding.tvPDPremiumCost.text = "¥" + bean.guaranteeFee?.roundHalfUp()
            mBinding.tvServicePrice.text = "¥" + bean.serviceFee?.roundHalfUp()
            mBinding.tvAuditDate.text = bean.verifyTime
            // verifyStatus 1 shows 合理; any other value, null included, shows 不合理.
            mBinding.tvAuditStatue.text = if (bean.verifyStatus == 1) "合理" else "不合理"
        }
    }

    override fun initRequest() {
        // Also called from the delayed callback in sign, so each call sends a new detail request
        // for the same id.
        mId?.let { mViewModel.getDetail(it) }
    }

    override fun setListener() {
        super.setListener()

        mBinding.llPatientInfo.setOnClickListener {
            mData?.let {
                it.patientInfoVo?.let { vo ->
                    if (vo.organId != null && vo.patientId != null) {
                        // Requires both organId and patientId; the doctor id from LoginHelper is
                        // asserted non-null.
                        RouteNav.navPatientInfo(LoginHelper.getDoctorID()!!, vo.organId!!, vo.patientId!!)
                    }
                }
            }
        }

        mBinding.llLookPreSign.setOnClickListener {
            mData?.let {
                // Only the first entry of urlList is opened, and only when its htmlUrl is
                // non-empty.
                it.urlList?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                    list[0].htmlUrl?.takeIf { url -> url.isNotEmpty() }?.let { _ ->
                        RouteNav.navWeb(list[0].htmlUrl!!)
                    }
                }
            }
        }

        mBinding.tvSign.setOnClickListener {
            if (mData == null) return@setOnClickListener

            // Status 2 opens the prescription page only when admId and all five patient fields are
            // set; a null in any of them makes the tap do nothing.
            if (2 == mData!!.itemStatus) {
                mData?.let {
                    if (it.admId != null && it.patientInfoVo != null) {
                        val patientInfoVo = it.patientInfoVo!!
                        if (patientInfoVo.organCode != null && patientInfoVo.patientId != null && patientInfoVo.servType != null && patientInfoVo.cardId != null && patientInfoVo.servCode != null) {
                            RouteNav.navPrescription(
                                it.admId!!,
                                patientInfoVo.organCode!!,
                                patientInfoVo.patientId!!,
                                patientInfoVo.servType,
                                patientInfoVo.cardId!!,
                                patientInfoVo.servCode!!
                            )
                        }
                    }
                }
            } else if (3 == mData!!.itemStatus) {
                //CA备案
                mData?.let {
                    // Without mainId no verify is sent, so no uniqueIds arrive and nothing is
                    // signed.
                    it.mainId?.let { id ->
                        mViewModel.verify(id)
                    }
                }
            }
        }

        mBinding.btnUpdate.setOnClickListener {
            mData?.let {
                // Both ids must be set; a null skips the update.
                val admId = it.admId ?: return@let
                // The update result arrives through updatePresRes, which signs the returned ids.
                val mainId = it.mainId ?: return@let
                mViewModel.updatePres(admId, mainId)
            }
        }

        mBinding.btnStop.setOnClickListener {
            // Success is reported through the stopPresSuccess event observed in initObserve, which
            // then closes the screen.
            mViewModel.stop(this)
        }
    }

    private fun sign(uniqueIds: List<String>?) {
        // A null or empty list skips signing, so no toast appears and no reload happens.
        if (!uniqueIds.isNullOrEmpty()) {
            CAHelper.sign(this, uniqueIds.toMutableList()) {
                // Code 1 counts as success; any other code only shows the returned message and
                // does not reload the detail.
                if (1 == it.code) {
                    showToast(it.message)
                    //签章成功后延迟2秒重新请求详情
                    handler.postDelayed({
                        initRequest()
                    }, 2000)
                } else {
                    showToast(it.message)
                }
            }
        }
    }
}
