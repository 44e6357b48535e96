/*
 * Runs a chat screen between the logged-in doctor and one patient account, driven by three ids
 * that newInstance stores as arguments and afterCreate reads back. initRequest asks the view model
 * for the chat account, unread marking and quick replies. The observers in initObserve react to
 * the answers, and the account result fills the input view and then triggers history loading.
 * LiveEventBus events refresh quick replies and add or delete diagnosis entries, while the medical
 * record result feeds the adapter and gates most menu actions. Clicks on a diagnosis item open a
 * shared DiagnosisDetailPopup.
 */
package com.dy120.module.im.page

import android.os.Bundle
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.widget.picker.IPickerCallback
import com.dy120.module.common.widget.picker.PickerUtils
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.dy120.module.entity.im.ImAccountByAdmRes
import com.dy120.module.entity.im.MedicalRecordRes
import com.dy120.module.im.R
import com.dy120.module.im.uikit.bean.UIKitMenuBean
import com.dy120.module.im.uikit.interfaces.IChatInputClickMenuCallback
import com.dy120.module.im.uikit.page.UIKitBaseChatFragment
import com.dy120.module.im.utils.FuncJump
import com.dy120.module.im.widget.DiagnosisDetailPopup
import com.jeremyliao.liveeventbus.LiveEventBus

class ChatC2CFragment : UIKitBaseChatFragment() {
    private var mAdmId: String? = null
    internal var mCardId: String? = null
    /**
     * Null until the imAccount observer stores it, so getHistoryMessage and initBizData, which
     * force it non-null, must run after that.
     */
    private var mReceiverImAccount: String? = null
    private var mDiagnosisPopup: DiagnosisDetailPopup? = null

    internal var mBusinessCode: String? = null
    override fun afterCreate(bundle: Bundle?) {
        super.afterCreate(bundle)
        // Keys must match those written in newInstance; a missing key leaves the field null and a
        // later !! use throws.
        val b = requireArguments()
        mAdmId = b.getString("adm_id")
        mCardId = b.getString("card_id")
        mBusinessCode = b.getString("serv_code")
    }

    override fun getHistoryMessage() {
        val doctorImAccount = LoginHelper.getDoctorUserID()
        // With no doctor user ID the request is skipped; otherwise receiver, card and business
        // code must already be set.
        if (doctorImAccount != null) mViewModel.getHistoryMessageFromService(
            mReceiverImAccount!!,
            mCardId!!,
            doctorImAccount,
            mBusinessCode!!
        )
    }

    override fun initObserve() {
        super.initObserve()
        // Answers the lookup started in initRequest; the receiver is assigned before
        // getHistoryMessage is called, which that method needs.
        mViewModel.imAccount.observe(this) { res: ImAccountByAdmRes? ->
            mReceiverImAccount = res!!.patImAccount
            mBinding.chatInputView.initBizData(
                mAdmId!!,
                mCardId!!,
                LoginHelper.getOrganCode(),
                mReceiverImAccount!!,
                this@ChatC2CFragment
            )
            //获取聊天记录
            getHistoryMessage()
        }
        // Only a true value reloads the quick replies; false or null is ignored.
        LiveEventBus.get<Boolean>("updateQuickReplay")
            .observe(this) { b: Boolean? ->
                if (b == true) mViewModel.getQuickReplay()
            }

        //日常用语
        mViewModel.quickReplay.observe(this) { list: List<String>? ->
            mBinding.chatInputView.submitQuickReplayList(list)
        }
        //添加新增的确诊资料
        LiveEventBus.get<Boolean>("makeDiagnosisSuccess")
            .observe(this) { _: Any? -> mViewModel.queryDiagnoseList(mAdmId!!) }
        //删除确诊资料
        LiveEventBus.get<Any>("deleteDiagnosis")
            .observe(this) { b: Any ->
                val bean = b as DiagnoseBean
                // The event payload has to be a DiagnoseBean with a diagnosticId.
                mViewModel.deleteDiagnosis(mAdmId!!, bean.diagnosticId!!)
            }
        //获取病历id
        mViewModel.medicalRecord.observe(this) { res: MedicalRecordRes? ->
            mAdapter.patientId = res!!.patientId
            mAdapter.doctorId = res.doctorId
            mAdapter.organId = res.organId
            mAdapter.emrOrderStatus = res.medicalRecordStatus
        }
        //请求顶部功能菜单
        mViewModel.headerMenu.observe(this) { list: List<UIKitMenuBean>? ->
            mBinding.chatInputView.setHeaderMenu(list!!, object : IChatInputClickMenuCallback {
                override fun click(menu: UIKitMenuBean) {
                    val med = mViewModel.medicalRecord.value
                    // Nothing happens until a medical record has loaded; then the quick-reply
                    // entry expands the cached list and every other entry goes to FuncJump.
                    if (med != null) if (menu.name == "常用语") {
                        mBinding.chatInputView.expandQuickReplay(mViewModel.quickReplay.value)
                    } else FuncJump.start(
                        requireContext(),
                        menu,
                        mViewModel.admId,
                        med,
                        mCardId!!,
                        mBusinessCode!!
                    )
                }
            })
        }
    }

    override fun initRequest() {
        mViewModel.getImAccountByAdm(mAdmId!!) //获取聊天用户信息
        mViewModel.markUnread(mAdmId!!)
        mViewModel.getQuickReplay()
    }

    override fun setListener() {
        super.setListener()
        expandMenuClick = (object : IChatInputClickMenuCallback {
            override fun click(menu: UIKitMenuBean) {
                // Unlike the header menu, the image and quick-reply entries work without a medical
                // record; only the remaining entries wait for it.
                if (menu.name == "图片") {
                    PickerUtils.openAlbum(requireContext(), object : IPickerCallback {
                        override fun onResult(paths: List<String>) {
                            // Only the first picked path is sent.
                            mBinding.chatInputView.sendImageMessage(paths[0])
                        }

                        override fun onCancel() {}
                    })
                } else if (menu.name == "常用语") {
                    mBinding.chatInputView.expandQuickReplay(mViewModel.quickReplay.value)
                } else {
                    val med = mViewModel.medicalRecord.value
                    if (med != null) FuncJump.start(
                        requireContext(),
                        menu,
                        mViewModel.admId,
                        med,
                        mCardId!!,
                        mBusinessCode!!
                    )
                }
            }
        })
        val frag = this
        mAdapter.addOnItemChildClickListener(
            R.id.llDoctorDiagnosis,
            { adapter, view, position ->
                if (mDiagnosisPopup == null) {
                    mDiagnosisPopup = DiagnosisDetailPopup()
                }
                mDiagnosisPopup!!.show(
                    frag.childFragmentManager,
                    mDiagnosisPopup!!.tag
                )
                mDiagnosisPopup!!.setAdmId(mAdmId!!)
                mDiagnosisPopup!!.submitList(mViewModel.diagnosisRecord.value?.toMutableList())
            })
    }

    companion object {
        /**
         * Stores businessCode under serv_code, the key afterCreate reads back.
         */
        fun newInstance(admId: String, cardId: String, businessCode: String): ChatC2CFragment {
            val fragment = ChatC2CFragment()
            val bundle = Bundle()
            bundle.putString("adm_id", admId)
            bundle.putString("card_id", cardId)
            bundle.putString("serv_code", businessCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
