/*
 * Lets a user edit how one prescribed Medicine is taken (dose and unit, route, frequency,
 * first-day times, days, reason and remark) and returns the edited Medicine to the caller. The
 * Medicine arrives as the serializable "data" extra and is kept in mMedicine, which every picker
 * and text watcher changes in place before asking UsageVm to recalculate the amount. UsageVm's
 * dosageRes supplies the option lists for the pickers, and lastMedicine supplies a replacement
 * Medicine when the incoming one has no amount. medicineAmount feeds the computed amount back, and
 * canSubmit drives the confirm button. mCycle carries the chosen day count so the reason rows can
 * follow it.
 */
package com.dy120.module.prescription.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.prescription.databinding.PresActivityUsageBinding
import com.dy120.module.prescription.vm.UsageVm
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class UsageActivity : BaseActivity<PresActivityUsageBinding, UsageVm>() {
    override val mViewModel: UsageVm by viewModel()
    /**
     * The Medicine being edited, null only when the intent has no "data" extra. It is replaced
     * wholesale when lastMedicine emits, so the handlers read mMedicine at call time instead of
     * capturing it.
     */
    private var mMedicine: Medicine? = null
    /**
     * Day count of the course, posted by both binding paths and by the cycle picker. Only its
     * observer toggles the reason rows, so that visibility is decided in one place.
     */
    private val mCycle = UnPeekLiveData<Int?>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("用法用量")
        // The cast runs only when the extra is present, so a missing extra leaves mMedicine null
        // instead of failing the cast.
        if (intent.getSerializableExtra("data") != null) {
            mMedicine = intent.getSerializableExtra("data") as Medicine
        }
        mMedicine?.also {
            // commonName wins, and drugName is the fallback only when commonName is null.
            val name = it.commonName ?: it.drugName
            mBinding.tvMedicineName.text = name
            mBinding.tvMedicineSpec.text = it.drugSpec
            // Builds the price as one span: a 12 currency sign followed by the rounded price at
            // 14, both in dp because the second argument is true.
            SpanUtils.with(mBinding.tvMedicinePrice)
                .append("¥")
                .setFontSize(12, true)
                .append(it.getPrice().roundHalfUp().toString())
                .setFontSize(14, true)
                .create()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mCycle.observe(this) {
            //展示原因
            if (it!! >= 7) {
                // From 7 days on the hint and reason rows show, as the amount then needs a reason.
                mBinding.tvHint.visibility = View.VISIBLE
                mBinding.llReason.visibility = View.VISIBLE
                mBinding.tvHintLine.visibility = View.VISIBLE
            } else {
                mBinding.tvHint.visibility = View.GONE
                mBinding.llReason.visibility = View.GONE
                mBinding.tvHintLine.visibility = View.GONE
            }
        }
        // Looks up the Medicine's frequencyCode in the fetched list. The loop never breaks, so if
        // codes repeat, the last match wins. Only when that entry has a frequencyFactor are its
        // frequency fields copied onto mMedicine and the first-day row shown. Otherwise the row
        // keeps whatever visibility it already had.
        mViewModel.dosageRes.observe(this) {
            //频率判定|首日次数显示
            var i: Int? = null
            it.frequencyList?.let { list ->
                val frequencyCode = mMedicine!!.frequencyCode
                for (j in list.indices) {
                    if (frequencyCode == list[j].frequencyCode) {
                        i = j
                    }
                }
            }
            if (i != null && it.frequencyList!![i!!].frequencyFactor != null) {
                mBinding.llFirstDayTimes.visibility = View.VISIBLE
                mMedicine!!.frequencyDesc = it.frequencyList!![i!!].frequencyDesc
                mMedicine!!.frequencyCode = it.frequencyList!![i!!].frequencyCode
                mMedicine!!.frequencyFraction = it.frequencyList!![i!!].frequencyFraction
                mMedicine!!.frequencyRate = it.frequencyList!![i!!].frequencyRate
                mMedicine!!.frequencyFactor = it.frequencyList!![i!!].frequencyFactor
            }
        }
        // Replaces mMedicine with the emitted object, so later pickers edit this instance and
        // confirm returns it. Setting etMeasure's text also fires its TextWatcher once that is
        // registered, which rewrites singleDose from the text and recalculates.
        mViewModel.lastMedicine.observe(this) {
            mMedicine = it
            it.singleDose?.let { requireNotNull ->
                mBinding.etMeasure.setText("${requireNotNull.roundHalfUp()}")
            }
            mBinding.tvMeasureUnit.text = "${it.measureUnit}/次"
            mBinding.tvUsage.text = it.usageDesc
            mBinding.tvFrequency.text = it.frequencyDesc
            it.duration?.let { requireNotNull ->
                mBinding.tvCycle.text = "${requireNotNull}天"
                // The value is posted rather than set, so the reason rows change on a later
                // main-thread pass rather than immediately.
                mCycle.postValue(it.duration!!)
            }
            mBinding.tvReason.text = it.reasonDesc
            mBinding.etRemark.setText(it.docRemark)
            it.amount?.let { requireNotNull ->
                mBinding.tvAmount.text = "${requireNotNull}${it.wholePackingUnit}"
            }
            // The first-day row is only shown on this path, never hidden.
            it.firstDayTimes?.let { requireNotNull ->
                mBinding.llFirstDayTimes.visibility = View.VISIBLE
                mBinding.tvFirstDayTimes.text = "$requireNotNull"
            }
            // Recalculates from the freshly bound values, and the result comes back through
            // medicineAmount.
            mViewModel.calculateMedicineAmount(it)
        }
        // Writes the computed amount back into mMedicine so the confirm result carries it. For
        // example, an amount of 3 with a packing unit of "box" shows "3box".
        mViewModel.medicineAmount.observe(this) {
            mBinding.tvAmount.text = "$it${mMedicine!!.wholePackingUnit}"
            mMedicine!!.amount = it
        }
        mViewModel.canSubmit.observe(this) {
            mBinding.btnConfirm.setEnableClick(it)
        }
    }

    /**
     * Dosage options are requested only when mMedicine is set and has a drugCode. A Medicine with
     * no amount is loaded through getLastDosage and arrives via lastMedicine, while one that has
     * an amount is bound directly.
     */
    override fun initRequest() {
        mMedicine?.let { medicine ->
            medicine.drugCode?.let { drugCode ->
                mViewModel.queryDosage(drugCode, LoginHelper.getOrganCode())
            }
        }
        mMedicine?.also {
            if (it.amount == null) {
                mViewModel.getLastDosage(mMedicine!!)
            } else {
                //更新页面
                bindLastUsage(it)
            }
        }
    }

    /**
     * Fills the form from a Medicine that already has values, mirroring the lastMedicine observer
     * but keeping the current mMedicine instance. Null fields leave their views as they were
     * instead of clearing them.
     */
    private fun bindLastUsage(bean: Medicine) {
        mBinding.etRemark.setText(bean.docRemark)
        bean.singleDose?.also {
            mBinding.etMeasure.setText("${it.roundHalfUp()}")
        }
        mBinding.tvMeasureUnit.text = "${bean.measureUnit}/次"
        mBinding.tvUsage.text = bean.usageDesc
        mBinding.tvFrequency.text = bean.frequencyDesc
        bean.duration?.also {
            mBinding.tvCycle.text = "${it}天"
            mCycle.postValue(it)
        }
        mBinding.tvReason.text = bean.reasonDesc
        mBinding.etRemark.setText(bean.docRemark)
        bean.amount?.also {
            mBinding.tvAmount.text = "$it${bean.wholePackingUnit}"
        }
        bean.firstDayTimes?.also {
            mBinding.llFirstDayTimes.visibility = View.VISIBLE
            mBinding.tvFirstDayTimes.text = "${bean.firstDayTimes}"
        }
        mViewModel.calculateMedicineAmount(bean)
    }

    override fun setListener() {
        super.setListener()
        // Returns the edited mMedicine under the same "data" key it arrived on. The button's
        // enabled state follows canSubmit.
        mBinding.btnConfirm.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", mMedicine)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        //医嘱输入框监听
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the remark length against 50, e.g. "12/50", and an empty box shows "0/50". An
            // empty Editable is stored as an empty string, and null is stored only when the
            // Editable itself is null.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding.tvInputLimit.text = "0/50"
                } else {
                    mBinding.tvInputLimit.text = "${s.length}/50"
                }
                mMedicine?.also {
                    it.docRemark = s?.toString()
                }
            }
        })

        //用量单位修改
        mBinding.llMeasureUnit.setOnClickListener {
            // Nothing opens until dosageRes holds a value with a measureList.
            mViewModel.dosageRes.value?.also {
                it.measureList?.also { requireNotNull ->
                    var unitId = mMedicine!!.measureUnitId
                    // Preselects the entry whose measureUnitId matches the Medicine. With no id or
                    // no match, the popup opens with nothing selected.
                    var index: Int? = null
                    val unitList = arrayListOf<String>()
                    for (i in requireNotNull.indices) {
                        unitList.add(requireNotNull[i].measureUnit!!)
                        if (unitId != null && unitId == requireNotNull[i].measureUnitId) {
                            index = i
                        }
                    }
                    PopupManager.showBottomSelectPopup(
                        this,
                        null,
                        unitList,
                        index
                    ) { newIndex, content ->
                        mMedicine!!.measureUnit = content
                        // The popup hands back only the index and its label, so the id and
                        // measureNum are read from the list entry at that index.
                        mMedicine!!.measureUnitId = requireNotNull[newIndex].measureUnitId
                        mMedicine!!.measureNum = requireNotNull[newIndex].measureNum
                        mBinding.tvMeasureUnit.text = "$content/次"
                        mViewModel.calculateMedicineAmount(mMedicine!!)
                    }
                }
            }
        }
        //应用途径
        mBinding.llUsage.setOnClickListener {
            mViewModel.dosageRes.value?.also {
                it.usageList?.also { requireNotNull ->
                    val usageCode = mMedicine!!.usageCode
                    // Same pattern as the unit picker, matching on usageCode. Only the description
                    // and code change before recalculating.
                    var index: Int? = null
                    val unitList = arrayListOf<String>()
                    for (i in requireNotNull.indices) {
                        unitList.add(requireNotNull[i].usageDesc!!)
                        if (usageCode != null && usageCode == requireNotNull[i].usageCode) {
                            index = i
                        }
                    }
                    PopupManager.showBottomSelectPopup(
                        this,
                        null,
                        unitList,
                        index
                    ) { newIndex, content ->
                        mMedicine!!.usageDesc = content
                        mMedicine!!.usageCode = requireNotNull[newIndex].usageCode
                        mBinding.tvUsage.text = content
                        mViewModel.calculateMedicineAmount(mMedicine!!)
                    }
                }
            }
        }
        //用药频率
        mBinding.llFrequency.setOnClickListener {
            mViewModel.dosageRes.value?.also {
                it.frequencyList?.also { requireNotNull ->
                    val frequencyCode = mMedicine!!.frequencyCode
                    // Matches on frequencyCode and, on selection, copies all frequency fields from
                    // the chosen entry.
                    var index: Int? = null
                    val unitList = arrayListOf<String>()
                    for (i in requireNotNull.indices) {
                        unitList.add(requireNotNull[i].frequencyDesc!!)
                        if (frequencyCode != null && frequencyCode == requireNotNull[i].frequencyCode) {
                            index = i
                        }
                    }
                    PopupManager.showBottomSelectPopup(
                        this,
                        null,
                        unitList,
                        index
                    ) { newIndex, content ->
                        mMedicine!!.frequencyDesc = content
                        mMedicine!!.frequencyCode = requireNotNull[newIndex].frequencyCode
                        mMedicine!!.frequencyFraction =
                            requireNotNull[newIndex].frequencyFraction
                        mMedicine!!.frequencyRate = requireNotNull[newIndex].frequencyRate
                        mMedicine!!.frequencyFactor = requireNotNull[newIndex].frequencyFactor
                        mBinding.tvFrequency.text = content
                        mViewModel.calculateMedicineAmount(mMedicine!!)
                        // The first-day row exists only for frequencies that have a factor. Any
                        // earlier first-day choice is cleared, because its allowed range depends
                        // on the old factor.
                        if (requireNotNull[newIndex].frequencyFactor != null) {
                            mBinding.llFirstDayTimes.visibility = View.VISIBLE
                        } else {
                            mBinding.llFirstDayTimes.visibility = View.GONE
                        }
                        mBinding.tvFirstDayTimes.text = null
                        mMedicine!!.firstDayTimes = null
                    }
                }
            }
        }

        //首日次数
        mBinding.llFirstDayTimes.setOnClickListener {
            // The factor caps the choices: a factor of 3 gives "1" to "3". toInt truncates, so 2.5
            // gives "1" and "2", and anything below 1 gives an empty list.
            mMedicine?.frequencyFactor?.also {
                val maxFrequency = it.toInt()
                val list = arrayListOf<String>()
                for (i in 1..maxFrequency) {
                    list.add("$i")
                }
                // the list starts at "1", so the selected index is one less than the count
                PopupManager.showBottomSelectPopup(
                    this,
                    null,
                    list,
                    mMedicine!!.firstDayTimes?.minus(1)
                ) { newIndex, content ->
                    mBinding.tvFirstDayTimes.text = content
                    // Labels are plain digits, so toInt reads the chosen count straight back.
                    mMedicine!!.firstDayTimes = content.toInt()
                    mViewModel.calculateMedicineAmount(mMedicine!!)
                }
            }
        }
        //用药原因
        mBinding.llReason.setOnClickListener {
            mViewModel.dosageRes.value?.also {
                it.reasonList?.also { requireNotNull ->
                    val reasonCode = mMedicine!!.reasonCode
                    // Same pattern as the other pickers, matching on reasonCode. The row is
                    // reachable only while mCycle keeps it visible.
                    var index: Int? = null
                    val unitList = arrayListOf<String>()
                    for (i in requireNotNull.indices) {
                        unitList.add(requireNotNull[i].reasonDesc!!)
                        if (reasonCode != null && reasonCode == requireNotNull[i].reasonCode) {
                            index = i
                        }
                    }
                    PopupManager.showBottomSelectPopup(
                        this,
                        null,
                        unitList,
                        index
                    ) { newIndex, content ->
                        mMedicine!!.reasonDesc = content
                        mMedicine!!.reasonCode = requireNotNull[newIndex].reasonCode
                        mBinding.tvReason.text = content
                        mViewModel.calculateMedicineAmount(mMedicine!!)
                    }
                }
            }
        }
        //用药周期
        mBinding.llCycle.setOnClickListener {
            val cycle = mMedicine!!.duration
            var index: Int? = null
            val cycleList = arrayListOf<String>()
            // 1 until 31 yields 1 to 30 days. A stored duration of 7 preselects index 6, and one
            // above 30 preselects nothing.
            for (i in 1 until 31) {
                cycleList.add("${i}天")
                if (cycle != null && cycle == i) {
                    index = i - 1
                }
            }
            // On selection, newIndex + 1 maps back to days, e.g. index 6 becomes 7 days, which is
            // stored and posted to mCycle.
            PopupManager.showBottomSelectPopup(
                this,
                null,
                cycleList,
                index
            ) { newIndex, content ->
                mMedicine!!.duration = newIndex + 1
                // The reason row follows the days chosen here too.
                mCycle.postValue(newIndex + 1)
                mBinding.tvCycle.text = content
                mViewModel.calculateMedicineAmount(mMedicine!!)
            }
        }
        //单次用量
        mBinding.etMeasure.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit recalculates. Empty text clears singleDose, and text that is not a
            // number, such as a lone ".", also stores null through toBigDecimalOrNull.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mMedicine!!.singleDose = null
                } else {
                    mMedicine!!.singleDose = s.toString().toBigDecimalOrNull()
                }
                mViewModel.calculateMedicineAmount(mMedicine!!)
            }

        })
    }
}
