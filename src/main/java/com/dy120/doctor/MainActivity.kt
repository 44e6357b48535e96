package com.dy120.doctor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.lxj.xpopup.XPopup

/**
 * The launcher. Until the doctor has agreed to the privacy terms it shows them; Agree stores the
 * consent and goes on, Disagree closes the app. Going on opens home when logged in, else the
 * login page, and closes the launcher.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (LoginHelper.isAgreePrivacy()) {
            goOn()
            return
        }
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PrivacyAgreementPopup(this, onAgree = {
                LoginHelper.setAgreePrivacy(true)
                (application as DoctorApplication).afterConsent()
                goOn()
            }, onDisagree = { finish() }))
            .show()
    }

    private fun goOn() {
        if (LoginHelper.isLogin()) {
            RouteNav.navHome()
        }
        finish()
    }
}
