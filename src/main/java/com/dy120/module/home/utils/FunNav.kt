/*
 * Turns a tapped home menu entry into a navigation action, chosen by its functionCode. Five fixed
 * codes map straight to native screens through RouteNav. Any other code is searched for the
 * "@authCode" or "@param" marker, and each builds a web URL from menu.linkUrl before calling
 * RouteNav.navWeb. The "@authCode" path first fetches an authorization code from the server on a
 * background coroutine, while the "@param" path reads the login token and doctor info from
 * LoginHelper at once.
 */
package com.dy120.module.home.utils

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.api.Api
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.home.HomeMenu
import com.dy120.module.entity.home.SilentAuthorizeReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object FunNav {
    /**
     * The single public entry point; all routing logic sits in jump.
     */
    fun nav(menu: HomeMenu) {
        jump(menu)
    }

    private fun jump(menu: HomeMenu) {
        // Fixed codes match exactly, while the else branch looks for markers anywhere inside the
        // code string.
        when (menu.functionCode) {
            "wdpb" -> {     //我的排班
                RouteNav.navSchedule()
            }

            "zygl" -> {     //组员管理（组织机构）
                RouteNav.navWorkOrganList()
            }

            "wzdd" -> {     //问诊订单
                RouteNav.navMyOrderList()
            }

            "dzcf" -> { //电子处方
                RouteNav.navEPres()
            }

            "dzbl" -> { //电子病历
                RouteNav.navEmr()
            }

            else -> {
                // A null or empty code ends the method without any navigation.
                if (menu.functionCode.isNullOrEmpty()) {
                    return
                }
                if (menu.functionCode!!.contains("@authCode")) {
                    // the part before "@authCode" is the code used for silent authorization
                    val strs = menu.functionCode!!.split("@authCode")
                    if (strs.isNotEmpty()) {
                        // A new IO scope is created on each tap, and it is cancelled below once a
                        // Success or Failure result has been handled.
                        val coroutineScope = CoroutineScope(Dispatchers.IO)
                        coroutineScope.launch {
                            // The request pairs the code prefix with the target linkUrl, and the
                            // returned code is appended to that same URL.
                            val result = Api.instance.api.getSilentAuthorize(
                                SilentAuthorizeReq(
                                    strs[0],
                                    menu.linkUrl
                                )
                            )
                            if (result is ApiResult.Success) {
                                // If the response data, its code or menu.linkUrl is null, the
                                // chain stops and no page opens.
                                result.data?.data?.let { data ->
                                    data.code?.let { authCode ->
                                        menu.linkUrl?.let { linkUrl ->
                                            var url = ""

                                            if (linkUrl.contains("?")) {
                                                if (linkUrl.endsWith("?")) {
                                                    url = "${linkUrl}code=$authCode"
                                                } else {
                                                    url = "$linkUrl&code=$authCode"
                                                }
                                            } else {
                                                url = "$linkUrl?code=$authCode"
                                            }
                                            RouteNav.navWeb(url)
                                        }
                                    }
                                }
                                // The scope is cancelled after a success, whether or not a page
                                // was opened.
                                coroutineScope.cancel()
                            } else if (result is ApiResult.Failure) {
                                coroutineScope.cancel()
                            }
                        }
                    }
                } else if (menu.functionCode!!.contains("@param")) {
                    // This branch needs a non-empty linkUrl, and nothing happens without one.
                    if (!menu.linkUrl.isNullOrEmpty()) {
                        // info is nullable, and its fields are read with safe calls while building
                        // the query.
                        val info = LoginHelper.getDoctorLoginInfo()
                        val url: String
                        val token = LoginHelper.getToken()
                        // The same three-way separator choice is used as in the auth-code path. It
                        // appends token, doctor and organ identifiers and the fixed channelCode
                        // DOCTOR_ANDROID.
                        if (menu.linkUrl!!.endsWith("?")) {
                            url =
                                menu.linkUrl + "token=" + token + "&doctorId=" + info?.doctorId + "&doctorCode=" + info?.doctorCode + "&doctorName=" + info?.doctorName + "&channelCode=DOCTOR_ANDROID&organCode=" + info?.baseOrganCode + "&organId=" + info?.baseOrganId
                        } else if (menu.linkUrl!!.indexOf("?") != -1) {
                            url =
                                menu.linkUrl + "&token=" + token + "&doctorId=" + info?.doctorId + "&doctorCode=" + info?.doctorCode + "&doctorName=" + info?.doctorName + "&channelCode=DOCTOR_ANDROID&organCode=" + info?.baseOrganCode + "&organId=" + info?.baseOrganId
                        } else {
                            url =
                                menu.linkUrl + "?token=" + token + "&doctorId=" + info?.doctorId + "&doctorCode=" + info?.doctorCode + "&doctorName=" + info?.doctorName + "&channelCode=DOCTOR_ANDROID&organCode=" + info?.baseOrganCode + "&organId=" + info?.baseOrganId
                        }

                        if (url.isNotEmpty()) {
                            // The page opens only when the original linkUrl contains "http", which
                            // also matches "https".
                            if (menu.linkUrl!!.contains("https") || menu.linkUrl!!.contains("http")) {
                                RouteNav.navWeb(url)
                            }
                        }
                    }
                }
            }
        }
    }
}
