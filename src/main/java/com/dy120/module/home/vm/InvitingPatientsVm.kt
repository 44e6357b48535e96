package com.dy120.module.home.vm

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.DoctorCardRes
import com.dy120.module.entity.home.DoctorWorkOrganRes
import com.dy120.module.home.repository.HomeRepository
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 邀请患者: the organs the doctor may show a card for, the card of the chosen organ and its QR code.
 */
class InvitingPatientsVm(private val mRp: HomeRepository) : BaseViewModel() {

    private val _organList = MutableLiveData<List<DoctorWorkOrganRes>>()
    val organList: LiveData<List<DoctorWorkOrganRes>> = _organList

    private val _card = MutableLiveData<DoctorCardRes>()
    val card: LiveData<DoctorCardRes> = _card

    private val _qrCode = MutableLiveData<Bitmap>()
    val qrCode: LiveData<Bitmap> = _qrCode

    /** 名片可选的机构 */
    fun getList() {
        launchOnIO {
            mRp.getCardOrgans().collect {
                when (it) {
                    is ApiResult.Success -> it.data.data?.let { list -> _organList.postValue(list) }
                    is ApiResult.Failure -> showToast(it.errorMsg)
                }
            }
        }
    }

    /**
     * 名片和二维码. The organ is looked up in the loaded list for the doctor's id in it; the QR
     * code carries the card's jump link (its share code when there is none), 200dp wide.
     */
    fun getCard(context: Context, organId: String, organCode: String) {
        val organ = _organList.value?.firstOrNull { it.organId == organId }
            ?: DoctorWorkOrganRes(null, null, null, organId, organCode, null, null)
        val size = (200 * context.resources.displayMetrics.density).toInt()
        launchOnIO {
            mRp.getCallingCard(organ)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> it.data.data?.let { card ->
                            _card.postValue(card)
                            val content = card.jumpCode ?: card.shareCode
                            if (!content.isNullOrEmpty()) {
                                CodeUtils.createQRCode(content, size)?.let { bmp -> _qrCode.postValue(bmp) }
                            }
                        }
                        is ApiResult.Failure -> showToast(it.errorMsg)
                    }
                }
        }
    }
}
