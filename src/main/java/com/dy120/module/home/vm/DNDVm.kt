/*
 * Saves a DND setting request through the repository and exposes the fetched setting list as
 * LiveData. Both calls run on an IO coroutine, toggle the loading flag around their flow and show
 * a toast with the error message on failure. A successful save triggers a fresh fetch, so
 * observers of fetchDocSetList get the updated list.
 */
package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.home.DocSetUpReq
import com.dy120.module.entity.home.FetchDocSetUpRes
import com.dy120.module.home.repository.SettingRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DNDVm(private val mRp: SettingRepository) : BaseViewModel() {

    private val _fetchDocSetList = MutableLiveData<MutableList<FetchDocSetUpRes>>()
    var fetchDocSetList: LiveData<MutableList<FetchDocSetUpRes>> = _fetchDocSetList

    fun docDNDSet(req: DocSetUpReq) {
        launchOnIO {
            mRp.docDNDSet(req)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    if (result is ApiResult.Failure) {
                        showToast(result.errorMsg)
                    } else if (result is ApiResult.Success) {
                        // Reloads after a successful save; passing false keeps the reload from
                        // showing a second loading indicator.
                        getData(false)
                    }
                }
        }
    }

    fun getData(showLoading: Boolean) {
        launchOnIO {
            mRp.fetchDocSetUp(null)
                .onStart { showLoading(showLoading) }
                .onCompletion { showLoading(false) }
                .collect { result ->
                    if (result is ApiResult.Failure) {
                        showToast(result.errorMsg)
                    } else if (result is ApiResult.Success) {
                        // A null payload posts nothing, so observers keep the previous list.
                        result.data?.data.let {
                            if (it != null) {
                                // postValue is used because this runs off the main thread.
                                _fetchDocSetList.postValue(it)
                            }
                        }
                    }
                }
        }
    }

}
