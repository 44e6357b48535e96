/*
 * Lets the user pick one stop reason and then stop either the whole prescription or, when the
 * launch status allows it, only the ticked medicines. Launch extras set by start fill mMainId,
 * mData and mCanStopPart in afterCreate, and initRequest asks the view model for the reasons that
 * later arrive through mViewModel.reason. The checkedAll LiveData links the select-all row with
 * the per-row taps. The stop button reads checkedAll and mReasonClickPosition to choose between
 * stop and stopPart, and each of these asks for confirmation before calling the view model.
 */
package com.dy120.module.epres.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.epres.databinding.EpresActivityEmergencyStopBinding
import com.dy120.module.epres.page.adapter.StopPresMedicineAdapter
import com.dy120.module.epres.page.adapter.StopPresReasonAdapter
import com.dy120.module.epres.vm.EmergencyStopPresVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmergencyStopPresActivity : BaseActivity<EpresActivityEmergencyStopBinding, EmergencyStopPresVm>() {
    override val mViewModel: EmergencyStopPresVm by viewModel()
    /**
     * Set only when status is 7 and the filtered list has items; while false, the medicine list
     * stays hidden and the stop button always goes to a full stop.
     */
    private var mCanStopPart = false
    private var mData: List<Medicine>? = null
    private var mMainId: String? = null
    private val mMedicineAdapter by lazy { StopPresMedicineAdapter() }
    private val mReasonAdapter by lazy { StopPresReasonAdapter() }
    /**
     * Null until the first post; the stop button treats null like false, so with mCanStopPart set
     * and select-all never touched, it takes the partial path.
     */
    private val checkedAll = MutableLiveData<Boolean>()
    /**
     * -1 means no reason has been chosen yet; otherwise this is the index of the ticked row in
     * mReasonAdapter, which both stop dialogs use to read the reason id.
     */
    private var mReasonClickPosition: Int = -1

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("紧急停方")
        //只保留 drugDetailStatus 为 0 的药品
        intent.getSerializableExtra("data")?.let {
            val data = it as List<Medicine>
            mData = data.filter {
                // A null drugDetailStatus drops the medicine, as does any value other than 0.
                it.drugDetailStatus?.equals(0) ?: false
            }
        }
        mMainId = intent.getStringExtra("id")
        //状态为 7 时才可部分停方
        if (7 == intent.getIntExtra("status", 0)) {
            if (!mData.isNullOrEmpty()) {
                mCanStopPart = true
                mBinding.llMedicine.visibility = View.VISIBLE
                mBinding.rvMedicine.adapter = mMedicineAdapter
                mMedicineAdapter.submitList(mData)
            }
        }
        mBinding.rvReason.adapter = mReasonAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.reason.observe(this) {
            mReasonAdapter.submitList(it)
        }
        checkedAll.observe(this) {
            // mData stays null when the launch carried no list, and then neither the rows nor the
            // select-all icon change.
            if (mData == null) {
                return@observe
            }
            //选中或去掉所有药品
            // A row tap that leaves some rows unticked posts false too: those ticks stay.
            if (it || mMedicineAdapter.items.all { m -> m.isChecked }) {
                for (index in 0..<mMedicineAdapter.items.size) {
                    mMedicineAdapter.items[index].isChecked = it
                }
                mMedicineAdapter.notifyDataSetChanged()
            }
            if (it) {
                mBinding.ivCheckedAll.setImageResource(R.drawable.ic_cb_checked)
            } else {
                mBinding.ivCheckedAll.setImageResource(R.drawable.ic_cb_normal)
            }
        }
    }

    override fun initRequest() {
        mViewModel.queryStopReason()
    }

    override fun setListener() {
        super.setListener()
        mBinding.llCheckedAll.setOnClickListener {
            if (checkedAll.value == null) {
                checkedAll.postValue(true)
            } else {
                checkedAll.postValue(!checkedAll.value!!)
            }
        }
        mReasonAdapter.setOnItemClickListener { _, _, position ->
            //单选理由：再次点击同一项不改变选中状态
            if (mReasonClickPosition == -1) {
                mReasonAdapter.items[position].isChecked = true
                mReasonAdapter.notifyItemChanged(position)
            } else if (mReasonClickPosition != position) {
                mReasonAdapter.items[position].isChecked = true
                mReasonAdapter.items[mReasonClickPosition].isChecked = false
                mReasonAdapter.notifyItemChanged(position)
                mReasonAdapter.notifyItemChanged(mReasonClickPosition)
            }
            mReasonClickPosition = position
        }
        mMedicineAdapter.setOnItemClickListener { _, _, position ->
            mMedicineAdapter.items[position].isChecked = !mMedicineAdapter.items[position].isChecked
            mMedicineAdapter.notifyItemChanged(position)
            // Counts ticked rows after the toggle: if all are ticked, true is posted so the icon
            // shows checked; any gap posts false, which leaves the other ticks as they are.
            var count = 0
            mMedicineAdapter.items.forEach {
                if (it.isChecked) {
                    count++
                }
            }
            if (count == mMedicineAdapter.items.size) {
                checkedAll.postValue(true)
            } else {
                checkedAll.postValue(false)
            }
        }
        mBinding.tvStop.setOnClickListener {
            if (mReasonClickPosition == -1) {
                showToast("请选择停方理由")
                return@setOnClickListener
            }
            // A full stop follows when partial stopping is off or select-all is true, so ticking
            // every row one by one also stops the whole prescription.
            if ((mCanStopPart && (checkedAll.value == null || checkedAll.value == false))) {
                //部分停方
                val drugTemplateDetailIds = arrayListOf<String>()
                mMedicineAdapter.items.forEach {
                    if (it.isChecked) {
                        drugTemplateDetailIds.add(it.detailId!!)
                    }
                }
                if (drugTemplateDetailIds.isNotEmpty()) {
                    stopPart(drugTemplateDetailIds)
                } else {
                    showToast("请选择停方药品")
                }
            } else {
                //停方
                stop()
            }
        }
    }

    private fun stop() {
        // Only the confirm button sends the request, and the reason id is read at that moment from
        // the row at mReasonClickPosition.
        PopupManager.showCenterConfirm(this@EmergencyStopPresActivity, "确认停方", "您即将停方，请确认。", "取消", null, "确认", {
            mViewModel.stopPres(
                mMainId!!, mReasonAdapter.items[mReasonClickPosition].id
            )
        })
    }

    private fun stopPart(drugTemplateDetailIds: List<String>) {
        // Unlike stop, this passes the activity itself to the view model along with the detail ids
        // of the ticked rows.
        PopupManager.showCenterConfirm(this, "确认停方", "您即将部分停方，请确认。", "取消", null, "确认", {
            mViewModel.stopPartPres(
                this@EmergencyStopPresActivity,
                mMainId!!,
                mReasonAdapter.items[mReasonClickPosition].id,
                drugTemplateDetailIds
            )
        })
    }

    companion object {
        /**
         * itemStatus decides whether partial stopping is offered; data goes in as a Serializable
         * extra and is filtered in afterCreate.
         */
        fun start(context: Context, mainId: String, itemStatus: Int, data: ArrayList<Medicine>?) {
            val intent = Intent(context, EmergencyStopPresActivity::class.java)
            intent.putExtra("id", mainId)
            intent.putExtra("status", itemStatus)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
