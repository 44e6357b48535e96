/*
 * Shows one consultation request from the ids in the launching intent. afterCreate reads those
 * extras and hides the actions; initRequest then asks the view model for the patient and the
 * medical history, and the LiveData observers fill the page as each result arrives. bindHistory
 * starts a CountDownTimer to the deadline, and showActions switches the accept, refuse and
 * countdown views as the request waits or expires. Accepting or refusing goes through the view
 * model, and its result LiveData posts "updateHomeMessage" and closes the page.
 */
package com.dy120.module.orders.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.databinding.CommonItemImageGridBinding
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.getServTypeName
import com.dy120.module.entity.receviceoder.MedicalHistoryRes
import com.dy120.module.entity.receviceoder.QueryPatInfoRes
import com.dy120.module.orders.databinding.OrderActivityReceiveDetailBinding
import com.dy120.module.orders.vm.ReceiveListVm
import com.dy120.module.orders.widget.RefusalOfDiagnosisPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 问诊详情: one consultation request, the patient, the illness as the patient described it and the
 * patient's history. While the request waits (its deadline, admissionInfo.endTime, is ahead) the
 * doctor can accept or refuse it; an appointment ("bool" true) can only be refused.
 */
class ReceiveOrderDetailActivity : BaseActivity<OrderActivityReceiveDetailBinding, ReceiveListVm>() {

    override val mViewModel: ReceiveListVm by viewModel()

    /**
     * Each id field is filled once from intent extras in afterCreate; a missing extra stays null,
     * and the requests and navigation that need it are skipped.
     */
    private var mAdmId: String? = null
    private var mDoctorId: String? = null
    private var mOrganId: String? = null
    private var mPatientId: String? = null
    private var mServCode: String? = null
    /**
     * Only the "bool" extra sets this; start never puts it, so a page opened through start is
     * never treated as an appointment.
     */
    private var mIsAppoint = false
    /**
     * Set by bindPatient; until patient info arrives, refuse taps do nothing and chat navigation
     * is skipped.
     */
    private var mPatient: QueryPatInfoRes? = null
    private var mTimer: CountDownTimer? = null
    private val mImageAdapter = ImageAdapter()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("问诊详情")
        mAdmId = intent.getStringExtra("adm_id")
        mDoctorId = intent.getStringExtra("doctorId")
        mOrganId = intent.getStringExtra("organId")
        mPatientId = intent.getStringExtra("patientId")
        mServCode = intent.getStringExtra("serv_code")
        mIsAppoint = intent.getBooleanExtra("bool", false)
        mBinding.rvExamine.adapter = mImageAdapter
        // Hides accept and the countdown until the history gives a deadline; for an appointment,
        // refuse shows at once.
        showActions(false)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.patientInfo.observe(this) { bindPatient(it) }
        mViewModel.medicalHistoryRes.observe(this) { bindHistory(it) }
        // The emitted value is not checked: any result posts the home refresh and closes the page,
        // and the chat opens only if the case id, card id and service code are all known.
        mViewModel.receiveResult.observe(this) {
            val cardId = mPatient?.cardId
            if (mAdmId != null && cardId != null && mServCode != null) {
                RouteNav.navChat(mAdmId!!, cardId, mServCode!!)
            }
            LiveEventBus.get<Boolean>("updateHomeMessage").post(true)
            finish()
        }
        // Second step of refusing: tvRefuse fetches the reasons, and this observer offers them in
        // a popup that back and outside taps cannot close, so the doctor must pick one or cancel.
        mViewModel.refuseTags.observe(this) {
            val popup = RefusalOfDiagnosisPopup(this, it, object : RefusalOfDiagnosisPopup.ICallback {
                override fun confirm(tagId: String, reason: String) {
                    mViewModel.refuseAdm(mAdmId!!, mDoctorId!!, reason, tagId)
                }
            })
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show()
        }
        // Unlike receiveResult, a false result keeps the page open so the doctor can retry.
        mViewModel.refuseResult.observe(this) {
            if (it) {
                LiveEventBus.get<Boolean>("updateHomeMessage").post(true)
                finish()
            }
        }
    }

    override fun initRequest() {
        if (mDoctorId != null && mOrganId != null && mPatientId != null) {
            mViewModel.getPatientInfo(mDoctorId!!, mOrganId!!, mPatientId!!)
        }
        mAdmId?.let { mViewModel.getMedicalHistory(it) }
    }

    override fun setListener() {
        super.setListener()
        mBinding.clPatientInfo.setOnClickListener {
            if (mDoctorId != null && mOrganId != null && mPatientId != null) {
                RouteNav.navPatientInfo(mDoctorId!!, mOrganId!!, mPatientId!!)
            }
        }
        mBinding.llChatHistory.setOnClickListener {
            val cardId = mPatient?.cardId
            if (mAdmId != null && cardId != null && mServCode != null) {
                RouteNav.navChat(mAdmId!!, cardId, mServCode!!)
            }
        }
        mBinding.tvRemind.setOnClickListener { mAdmId?.let { mViewModel.remind(it) } }
        mBinding.tvReceive.setOnClickListener { mAdmId?.let { mViewModel.docReceiveOrder(it) } }
        mBinding.tvRefuse.setOnClickListener {
            val patient = mPatient ?: return@setOnClickListener
            // Sends the patient's organCode and doctorType; with no organCode nothing is
            // requested.
            patient.organCode?.let { mViewModel.getRefuseTags(it, patient.doctorType) }
        }
        mImageAdapter.setOnItemClickListener { adapter, _, position ->
            RouteNav.navPreviewImage(ArrayList(adapter.items), position)
        }
    }

    private fun bindPatient(bean: QueryPatInfoRes) {
        mPatient = bean
        mBinding.ivPortrait.load(PortraitUtils.getPatientPortrait(bean.gender))
        mBinding.ivGender.load(PortraitUtils.getGenderImage(bean.gender))
        mBinding.tvPatientName.text = bean.patientName
        mBinding.tvAge.text = "${bean.age}岁"
        mBinding.tvPmi.text = bean.pmi
    }

    private fun bindHistory(bean: MedicalHistoryRes) {
        bean.admissionInfo?.run {
            val servName = getServTypeName(servType)
            mBinding.tvServName.text = servName
            // An empty service name hides its row instead of leaving a blank label.
            mBinding.llServName.visibility = if (servName.isEmpty()) View.GONE else View.VISIBLE
            mBinding.tvIllnessDesc.text = desc
            mBinding.tvRequirementDesc.text = requireDesc
            mBinding.tagMedicine.setTags(presDrugs?.map { TagItem(it) })
            mBinding.tagInquiryRequirement.setTags(requireType?.map { TagItem(requireTypeName(it)) })
            // A missing deadline becomes 0, which is always in the past, so the actions stay
            // hidden.
            startCountdown(endTime ?: 0L)
        }
        bean.previousInfo?.run {
            mBinding.tvApplyTime.text = applicationTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm") }
            mBinding.tvIllnessTime.text = illnessTime
            mBinding.tagStateOfIllness.setTags(
                tags?.split(',', '，')?.filter { it.isNotBlank() }?.map { TagItem(it.trim()) }
            )
            mBinding.tvCurrentMedicine.text = drug
            mBinding.tvPastHistory.text = previous
            mBinding.tvMedicineAllergyHistory.text = irritability
            mBinding.tvPersonalHistory.text = personal
            mBinding.tvLastVisitTime.text = lastTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd") }
            mBinding.tvLastVisitHis.text = lastHospital
            mBinding.tvLastDiagnosis.text = lastDiagnosis
            mBinding.llRecordHistory.visibility =
                if (lastTime == null && lastHospital == null && lastDiagnosis == null) View.GONE else View.VISIBLE
            mImageAdapter.submitList(examine)
            // A null or empty image list hides the grid.
            mBinding.rvExamine.visibility = if (examine.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Counts down to the deadline; accept and refuse are offered only while it is ahead. */
    private fun startCountdown(endTime: Long) {
        // Cancels any timer from an earlier history result so two timers never write the same
        // views.
        mTimer?.cancel()
        val left = endTime - System.currentTimeMillis()
        if (left <= 0) {
            showActions(false)
            return
        }
        showActions(true)
        // A 1000 ms interval with the remaining time as the total: 90,500 ms left shows 90 seconds
        // first, because the division by 1000 truncates.
        mTimer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountdown.text = "剩余：" + GetTimeAgo.secondToTime(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                showActions(false)
            }
        }.start()
    }

    private fun showActions(waiting: Boolean) {
        // waiting and not an appointment shows all three views; an appointment always shows only
        // refuse; an expired ordinary request shows none.
        mBinding.llCountDown.visibility = if (waiting && !mIsAppoint) View.VISIBLE else View.GONE
        mBinding.tvReceive.visibility = if (waiting && !mIsAppoint) View.VISIBLE else View.GONE
        mBinding.tvRefuse.visibility = if (waiting || mIsAppoint) View.VISIBLE else View.GONE
    }

    /** The inquiry requirement codes, named as in AdmissionInfo.requireType. */
    private fun requireTypeName(code: String) = when (code) {
        "WX_SUBMIT_PRESCRIBE" -> "微信提交开方"
        "MD_REQUIRE_PRESCRIBE" -> "联系医生开方"
        "SP_REQUIRE_PRESCRIBE" -> "门诊已开无需处方"
        "SP_AFTER_CHECK" -> "门诊复查后开方"
        "MD_REQUIRE_ANTIBIOTIC" -> "普药需抗菌药需求联系"
        else -> code
    }

    override fun onDestroy() {
        // Cancelled before super so the timer stops calling onTick and onFinish on the views of a
        // destroyed page.
        mTimer?.cancel()
        super.onDestroy()
    }

    /** The examination images, three to a row in rvExamine; a tap opens them full screen. */
    private class ImageAdapter : BaseQuickAdapter<String, ImageAdapter.VH>() {
        class VH(val binding: CommonItemImageGridBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            VH(CommonItemImageGridBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            /**
             * Each item is an image URL or path passed to Coil; a null item loads nothing.
             */
            holder.binding.ivItem.load(item)
        }
    }

    companion object {
        /** Opens the page with the extras its route order/receiveDetail carries. */
        fun start(
            context: Context, admId: String, doctorId: String, organId: String, patientId: String,
            patientImAccount: String, servCode: String
        ) {
            // Puts every extra except "bool", so mIsAppoint stays false; "patientImAccount" is
            // written but afterCreate never reads it.
            context.startActivity(
                Intent(context, ReceiveOrderDetailActivity::class.java)
                    .putExtra("adm_id", admId)
                    .putExtra("doctorId", doctorId)
                    .putExtra("organId", organId)
                    .putExtra("patientId", patientId)
                    .putExtra("patientImAccount", patientImAccount)
                    .putExtra("serv_code", servCode)
            )
        }
    }
}
