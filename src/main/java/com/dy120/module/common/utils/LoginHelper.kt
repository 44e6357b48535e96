/*
 * Keeps the logged-in user's session in SPUtils and in an in-memory LoginRes copy. afterLogin
 * stores the result, and exitLogin clears it. Each getter reloads the copy from the "loginRes"
 * entry when it is null, then reads one field, so values survive a process restart. forceLogout
 * clears the session and shows the re-login dialog at once in the foreground. In the background it
 * defers the dialog to the foreground hook registered in init.
 */
package com.dy120.module.common.utils

import com.dy120.lib.base.utils.AppLifecycleObserver
import com.dy120.lib.base.utils.SPUtils
import com.dy120.module.common.route.RouteNav
import com.dy120.module.entity.login.DoctorLoginInfo
import com.dy120.module.entity.login.LoginRes
import com.dy120.module.entity.login.SdkLogin

/**
 * 用户信息管理
 */
object LoginHelper {

    fun afterLogin(res: LoginRes) {
        // The getters read this copy, so a new login replaces the one cached before it.
        loginRes = res
        // The token key is written only when the result carries one, and getToken never reads it,
        // since it reads loginRes instead.
        res.token?.let {
            SPUtils.put("token", it)
        }
        SPUtils.run {
            put("loginRes", res)
            put("loginState", true)
            // The account is saved only when present, and exitLogin does not remove it.
            res.accountNo?.let { al ->
                put("account", al)
            }
        }
    }

    fun exitLogin() {
        SPUtils.run {
            remove("loginRes")
            remove("loginState")
            remove("token")
        }
        // The getters reload only when this copy is null, so clearing it here stops them returning
        // the previous user.
        loginRes = null
    }

    /**
     * At most one pending navigation is held, and a second forceLogout replaces the first.
     */
    private var jumpTask: Runnable? = null

    /**
     * The init block runs on first access to this object, so the hook is registered only once some
     * LoginHelper member has been used.
     */
    init {
        // 应用回到前台时执行未完成的跳转
        AppLifecycleObserver.onForeground = {
            jumpTask?.run()
            jumpTask = null
        }
    }

    fun forceLogout() {
        exitLogin()
        // The dialog is run and cleared at once while the app is in the foreground. Otherwise it
        // stays stored in jumpTask until the app comes to the foreground.
        jumpTask = Runnable {
            RouteNav.navReLoginDialog()
        }
        // 应用在前台时立即跳转
        if (AppLifecycleObserver.isForeground) {
            jumpTask?.run()
            jumpTask = null
        }
    }

    /**
     * Only the stored "loginState" flag is checked, not the token. With the default argument a
     * false result also opens the login page.
     */
    fun isLogin(nav2Login: Boolean = true): Boolean {
        return if (SPUtils.getBoolean("loginState", false))
            true
        else {
            if (nav2Login) {
                RouteNav.navLogin()
            }
            false
        }
    }

    fun getIMAccount(): SdkLogin? {
        // When nothing is stored the copy stays null, and every later getter call reads SPUtils
        // again.
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            sdkLogin
        }
    }

    /**
     * This is a fixed value and does not depend on the login state.
     */
    fun getOrganCode(): String {
        return "DYSRMYY"
    }

    fun getOrganId(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            doctorLoginInfo?.run { baseOrganId }
        }
    }

    fun getDoctorCode(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            doctorLoginInfo?.doctorCode
        }
    }

    fun getDoctorID(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            doctorLoginInfo?.doctorId
        }
    }

    fun getDoctorLoginInfo(): DoctorLoginInfo? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            doctorLoginInfo
        }
    }

    /**
     * This returns the same userId field as getUserId.
     */
    fun getDoctorUserID(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            userId
        }
    }

    fun getDoctorName(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            doctorLoginInfo?.doctorName
        }
    }

    fun getToken(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            token
        }
    }

    fun getUserId(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            userId
        }
    }

    fun getUserName(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            userInfoRespVO?.run { name }
        }
    }

    fun getUserPortrait(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            userInfoRespVO?.run { headPortrait }
        }
    }

    /**
     * A null value means logged out or not yet loaded from SPUtils, and the getters cannot tell
     * these apart.
     */
    private var loginRes: LoginRes? = null

    fun getMobile(): String? {
        if (loginRes == null) {
            loginRes = SPUtils.getParcelable("loginRes", LoginRes::class.java)
        }
        return loginRes?.run {
            accountNo
        }
    }

    /**
     * The privacy flag has its own key, and exitLogin leaves it untouched.
     */
    fun isAgreePrivacy(): Boolean {
        return SPUtils.getBoolean("privacy", false)
    }

    fun setAgreePrivacy(agree: Boolean) {
        SPUtils.put("privacy", agree)
    }
}
