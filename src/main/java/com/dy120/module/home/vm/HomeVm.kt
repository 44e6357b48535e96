package com.dy120.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.utils.DownloadManager
import com.dy120.module.common.utils.DownloadStatus
import com.dy120.module.entity.home.CheckVersionRes
import com.dy120.module.home.repository.HomeRepository
import java.io.File

/**
 * The home shell's view model: the version check at start and the download of a new version.
 */
class HomeVm(private val mRp: HomeRepository) : BaseViewModel() {

    /** Posted only when the server says an update exists. */
    private val _version = MutableLiveData<CheckVersionRes>()
    val version: LiveData<CheckVersionRes> = _version

    /** Download progress in percent, 100 once the file is complete. */
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    fun checkVersion() {
        launchOnIO {
            mRp.checkVersion().collect {
                // A failed check stays silent: the app simply runs the version it has.
                if (it is ApiResult.Success) {
                    it.data.data?.let { res ->
                        if (res.needUpdate || res.mustUpdate) _version.postValue(res)
                    }
                }
            }
        }
    }

    /** Downloads the new version into [file] and hands it to the installer when complete. */
    fun download(url: String, file: File) {
        launchOnIO {
            DownloadManager.download(url, file).collect {
                when (it) {
                    is DownloadStatus.Progress -> _progress.postValue(it.progress)
                    is DownloadStatus.Done -> {
                        _progress.postValue(100)
                        AppUtils.installApp(it.file)
                    }
                    is DownloadStatus.Failed -> showToast("下载失败")
                }
            }
        }
    }
}
