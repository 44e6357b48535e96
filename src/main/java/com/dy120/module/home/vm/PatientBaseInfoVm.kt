/*
 * Loads a patient's base data from PatientRepository in the background, showing a loading
 * indicator while the request runs, then publishing the result to observers of info or showing a
 * toast with the error.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.patient.QueryPatientBaseDataRes
import com.dy120.module.home.repository.PatientRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PatientBaseInfoVm(private val mRp:PatientRepository) : BaseViewModel() {
    private val _info = MutableLiveData<QueryPatientBaseDataRes>()
    val info: LiveData<QueryPatientBaseDataRes> = _info

    /**
     * Callers go through the two public wrappers below, so only one of admId or cardId is
     * non-null.
     */
    private fun query(admId:String?,cardId:String?){
        launchOnIO {
            mRp.queryPatientBaseData(admId,cardId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                      // A Success whose nested data is null posts nothing, so observers keep the
                      // previous value.
                      when(it){
                       is ApiResult.Success ->
                           { it.data?.data?.let { _info.postValue(it) } }
                       is ApiResult.Failure -> {showToast(it.errorMsg)}
                   }
                }
        }
    }

    fun queryByAdmId(admId:String) = query(admId,null)
    fun queryByCardId(cardId:String) = query(null,cardId)
}
