/*
 * Handles settings. The cache size is read from CacheUtils and posted to cacheSize, and clearing
 * the cache re-reads it so observers see the new size. Logout collects the repository flow,
 * clearing login state and routing to login only on success.
 */
package com.dy120.module.home.vm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.base.utils.CacheUtils
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.repository.SettingRepository

class SettingVm(private val mRp: SettingRepository) : BaseViewModel() {
	private val _cacheSize = MutableLiveData<String>()
	val cacheSize: LiveData<String> = _cacheSize

	fun clearCache(context: Context) {
		CacheUtils.instance.clearAllCache(context)
		getCacheSize(context)
	}

	fun exitLogin() {
		launchOnIO {
			// Local login state is cleared only after the server call succeeds; on failure the
			// user stays logged in and sees a toast.
			mRp.logout().collect {
				when (it) {
					is ApiResult.Success -> {
						LoginHelper.exitLogin()
						RouteNav.navLogin()
					}
					is ApiResult.Failure -> showToast(it.errorMsg)
				}
			}
		}
	}

	fun getCacheSize(context: Context) {
		_cacheSize.postValue(CacheUtils.instance.getTotalCacheSize(context))
	}
}
