/*
 * Shows a bottom sheet asking whether a patient with a chronic infectious disease is a first or a
 * return visit. The rg1 radio group picks the patient type and shows or hides the return-visit
 * block llFz. The rg2 group picks a reason and shows the free-text reason box when rb3 is checked.
 * On confirm, the checked buttons are validated and the result goes to confirmListener as
 * firstConfirm() or as manyConfirm(type, reason), after which the sheet is dismissed.
 */
package com.dy120.module.diagnosis.widget

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.dy120.module.common.expand.showToast
import com.dy120.module.diagnosis.databinding.DiagnosisPopupInfectiousDiseaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// 传染病复诊弹框
class InfectiousDiseasePopup : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read with !! by every later step, so those steps rely on the view
     * having been created.
     */
    private var mBinding: DiagnosisPopupInfectiousDiseaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DiagnosisPopupInfectiousDiseaseBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sentence is built from two appended pieces, and setForegroundColor styles only the
        // last one, so only the bracketed refund advice is shown in orange.
        SpanUtils.with(mBinding!!.tvContent).append("该诊断为慢性传染病，请确认该患者是否为复诊患者？").append(
            "(若患者为初诊患者，建议线下看诊，请为患者退费)"
        ).setForegroundColor(Color.parseColor("#FF8900")).create()
        setListener()
    }

    private fun setListener() {
        // Only the many button shows llFz; any other checked id, including -1 when the group is
        // cleared, hides it.
        mBinding?.rg1?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == mBinding!!.many.id) {
                mBinding!!.llFz.visibility = View.VISIBLE
            } else {
                mBinding!!.llFz.visibility = View.GONE
            }
        }
        // The free-text reason area is shown only while rb3 is checked and hidden for every other
        // id.
        mBinding?.rg2?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == mBinding!!.rb3.id) {
                // 选中其他
                mBinding!!.clReason.visibility = View.VISIBLE
            } else {
                mBinding!!.clReason.visibility = View.GONE
            }
        }
        mBinding?.etReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter only shows the current length, so 37 typed characters display as
            // "37/100". Nothing here stops input beyond 100 characters.
            override fun afterTextChanged(s: Editable?) {
                val text = mBinding?.tvLimit
                if (s == null || s.isEmpty()) {
                    text?.text = "0/100"
                } else {
                    val length = s.length
                    text?.text = "${length}/100"
                }
            }
        })
        mBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        // 关闭
        mBinding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // 确认就诊
        mBinding?.tvConfirm?.setOnClickListener {
            // Return visits map to type codes: rb1 gives 1, rb2 gives 2 and rb3 gives 3. For
            // example, rb3 checked with an empty box shows a toast and keeps the sheet open. If
            // none of the three is checked, a different toast is shown.
            if (mBinding!!.many.isChecked) {
                // 选中复诊
                var type = 1
                if (mBinding!!.rb3.isChecked) {
                    type = 3
                    // 输入框必填
                    val text = mBinding!!.etReason.text
                    if (text == null || text.isEmpty()) {
                        showToast("请填写复诊理由")
                        return@setOnClickListener
                    }
                } else if (mBinding!!.rb2.isChecked) {
                    type = 2
                } else if (!mBinding!!.rb1.isChecked) {
                    showToast("请选择复诊理由")
                    return@setOnClickListener
                }
                // 回调
                confirmListener?.manyConfirm(
                    type,
                    mBinding?.etReason?.text?.toString()
                )
                dismiss()
            } else {
                // If neither patient type is checked, a toast is shown and the sheet stays open.
                if (mBinding!!.first.isChecked) {
                    // 回调
                    confirmListener?.firstConfirm()
                    dismiss()
                } else {
                    showToast("请选择患者类型")
                }
            }
        }
    }

    /**
     * The caller assigns this after creating the sheet; while it is null, a valid confirm just
     * dismisses the sheet without calling anything.
     */
    var confirmListener: IConfirmListener? = null

    interface IConfirmListener {
        fun firstConfirm()
        fun manyConfirm(type: Int, reason: String?)
    }
}
