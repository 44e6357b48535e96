/*
 * Shows one patient's details, loaded with the doctorId, organId and patientId extras from the
 * launching intent. afterCreate reads the three ids, initRequest asks PatientInfoVm for the
 * patient, and the patientInfo observer fills the views, picks the group list adapter and runs a
 * countdown that hides the card when it ends. Any post on "updatePatientAndGroup" repeats the same
 * request. Each click handler reads the last loaded patientInfo value and opens another screen or
 * route only when that value and the ids it needs are present. mCountDownTimer is shared by the
 * observer and onDestroy.
 */
package com.dy120.module.home.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import coil.load
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.getServTypeName
import com.dy120.module.entity.receviceoder.GroupInfoBean
import com.dy120.module.home.databinding.HomeActivityPatientInfoBinding
import com.dy120.module.home.page.adapter.PatientGroupAdapter
import com.dy120.module.home.page.adapter.PatientInfoGroupAdapter
import com.dy120.module.home.vm.PatientInfoVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class PatientInfoActivity :
    BaseActivity<HomeActivityPatientInfoBinding, PatientInfoVm>() {

    override val mViewModel: PatientInfoVm by viewModel()

    /**
     * Installed on the list in afterCreate but never given items here, so the list stays empty
     * until groups arrive and mAdapter replaces it.
     */
    private val mGroupAdapter by lazy { PatientGroupAdapter() }

    private val mAdapter by lazy { PatientInfoGroupAdapter() }

    override fun afterCreate(mSavedInstanceState: Bundle?) {
        setBarTitle("患者信息")
        mBinding.groupRecyclerView.adapter = mGroupAdapter
        // Missing extras stay null, and initRequest asserts all three ids are non-null, so a
        // launch without any of them throws when the request runs.
        mDoctorId = intent.getStringExtra("doctorId")
        mOrganId = intent.getStringExtra("organId")
        mPatientId = intent.getStringExtra("patientId")
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.patientInfo.observe(this) {
            //服务类型
            mBinding.serveType.text = getServTypeName(it.servType)

            //剩余次数
            mBinding.messageBalance.text = "剩余" + it.remainNum

            //姓名
            mBinding.patientName.text = it.patientName

            //头像
            mBinding.patientPortrait.load(PortraitUtils.getPatientPortrait(it.gender))

            //性别图标
            mBinding.genderIcon.load(PortraitUtils.getGenderImage(it.gender))

            //年龄
            mBinding.age.text = it.age.toString() + "岁"

            //所属机构
            mBinding.organName.text = it.organName
            //分组
            if (!it.patientGroupBaseInfoVos.isNullOrEmpty()) {
                // The group list starts on mGroupAdapter and switches to mAdapter only when groups
                // are present. An empty or null list empties mAdapter, so groups the patient has
                // left are not shown.
                mBinding.groupRecyclerView.adapter = mAdapter
                mAdapter.submitList(it.patientGroupBaseInfoVos)
            } else {
                mAdapter.submitList(null)
            }

            //倒计时: each load stops the previous timer and counts down from its own value.
            mCountDownTimer?.cancel()
            // countdown is in milliseconds, as CountDownTimer expects; zero or a negative value
            // hides the card at once and starts no timer.
            if (it.countdown > 0) {
                mCountDownTimer = object : CountDownTimer(it.countdown, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Example: 125000 ms left passes 125 seconds to secondToTime; integer
                        // division drops the remainder, so 125999 ms also shows 125.
                        mBinding.limitDate.text =
                            GetTimeAgo.secondToTime(millisUntilFinished / 1000).toString()
                    }

                    override fun onFinish() {
                        mBinding.cardLayout.visibility = View.GONE
                    }

                }
                mCountDownTimer?.start()
            } else {
                mBinding.cardLayout.visibility = View.GONE
            }
        }

        // The Boolean payload is ignored; any event on this key reloads the patient with the ids
        // already held.
        LiveEventBus.get<Boolean>("updatePatientAndGroup").observe(this) {
            initRequest()
        }
    }

    override fun initRequest() {
        mViewModel.getPatientInfo(mDoctorId!!, mOrganId!!, mPatientId!!)
    }

    override fun setListener() {
        super.setListener()

        mBinding.addGroupLayout.setOnClickListener {
            val patientInfo = mViewModel.patientInfo.value

            patientInfo?.let {
                val intent = Intent(this, SelectGroupActivity::class.java)
                intent.putExtra("adm_id", it.patientAdmId)
                intent.putExtra("id", it.groupIds as ArrayList<String>)
                startActivity(intent)
            }
        }

        // Items without a groupId or groupName are ignored, so the non-null assertions below
        // cannot fail.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position] as GroupInfoBean
            item.groupId ?: return@setOnItemClickListener
            item.groupName ?: return@setOnItemClickListener
            // The group named "未分组" opens the member list with type 1; every other group opens it
            // with type 2.
            val type = if ("未分组" == item.groupName) {
                1
            }else {
                2
            }

            PatientGroupMemberActivity.start(this, item.groupId!!, item.groupName!!, type)
        }

        mBinding.medicalInformation.setOnClickListener {
            val patientInfo = mViewModel.patientInfo.value
            patientInfo?.let {
                // Taps with any id missing do nothing, as in the other handlers.
                if (it.admissionId == null || it.doctorId == null || it.organId == null || it.patientId == null) return@let
                RouteNav.navReceiveOrderDetail(
                    it.admissionId!!,
                    it.doctorId!!,
                    it.organId!!,
                    it.patientId!!,
                    "zxmz"
                )
            }
        }
        // Needs only admissionId, unlike the medical information route, which needs all four ids.
        mBinding.orderDetail.setOnClickListener {
            val patientInfo = mViewModel.patientInfo.value
            patientInfo?.let {
                it.admissionId ?: return@let
                RouteNav.navOrderDetail(it.admissionId!!)
            }
        }
        // Both admissionId and cardId must be present; otherwise the tap does nothing.
        mBinding.sendButton.setOnClickListener {
            val patientInfo = mViewModel.patientInfo.value
            patientInfo?.let {
                if (it.admissionId != null && it.cardId != null) {
                    RouteNav.navChat(it.admissionId!!, it.cardId!!, "zxmz")
                }
            }
        }

        mBinding.patientInfoLayout.setOnClickListener {
            val patientInfo = mViewModel.patientInfo.value

            patientInfo?.let {
                // Returning to the click listener label ends the whole click; here it has the same
                // effect as returning from let.
                it.admissionId ?: return@setOnClickListener
                val intent = Intent(this, PatientBaseInfoActivity::class.java)
                intent.putExtra("adm_id", it.admissionId)
                startActivity(intent)
            }
        }
    }

    /**
     * Held so that a new patientInfo load or onDestroy can cancel the running timer; without that,
     * ticks would keep writing to this activity's views after it is gone.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var mDoctorId: String? = null
    private var mOrganId: String? = null
    private var mPatientId: String? = null


    override fun onDestroy() {
        super.onDestroy()
        // Stops any running timer so onTick and onFinish are not called after the activity is
        // destroyed.
        mCountDownTimer?.cancel()
    }
}
