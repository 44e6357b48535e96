/*
 * Runs account deletion for the account-and-security screen by collecting the flow from
 * SettingRepository. A loading indicator stays up until the flow completes. On success the login
 * state is cleared and the app restarts at the login screen, and on failure only the error message
 * is shown.
 */
package com.dy120.module.home.vm

import com.blankj.utilcode.util.ActivityUtils
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.repository.SettingRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AccountAndSecurityVm(
    private val mRp: SettingRepository
) : BaseViewModel() {
    /**
     * 注销账号
     * @param password String
     */
    fun offAccount(password: String) {
        // The request and its collection run inside launchOnIO.
        launchOnIO {
            mRp.offAccount(password)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast("注销成功")
                            // Login data is cleared first, then every activity is finished, and
                            // only then is the login screen opened, so no earlier screen remains
                            // on the back stack.
                            LoginHelper.exitLogin()
                            ActivityUtils.finishAllActivities()
                            RouteNav.navLogin()
                        }

                        is ApiResult.Failure -> {
                            // On failure the server's errorMsg is shown, and the login state and
                            // screens are left unchanged.
                            showToast(it.errorMsg)
                        }
                    }
                }
        }
    }
}
