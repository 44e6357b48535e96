package com.dy120.module.login.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.widget.popup.PopupManager

/**
 * Route login/reLogin, opened by LoginHelper.forceLogout when the IM service ends the doctor's
 * session: tells the doctor the login has ended and leads to the login page.
 */
class ReLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PopupManager.showCenterConfirm(
            this, "下线通知", "您的登录已失效，请重新登录",
            confirmBtnText = "重新登录",
            confirmListener = {
                RouteNav.navLogin()
                finish()
            },
            hideCancel = true,
            dismissOnTouchOutside = false,
            dismissOnBackPressed = false
        )
    }
}
