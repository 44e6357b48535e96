/*
 * Shows the privacy terms in a centred popup whose two text views get tappable links to the
 * agreement pages. onCreate runs linkAgreements on both views, then wires Agree and Disagree. Each
 * button dismisses the popup before it calls the callback the caller passed in.
 */
package com.dy120.doctor

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dy120.module.common.route.RouteNav
import com.lxj.xpopup.core.CenterPopupView

/**
 * The privacy terms shown on first start, with links to the user agreement and the privacy policy.
 */
class PrivacyAgreementPopup(
    context: Context,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_privacy_agreement

    override fun onCreate() {
        super.onCreate()
        linkAgreements(findViewById(R.id.tvContent))
        linkAgreements(findViewById(R.id.tvContent2))
        findViewById<TextView>(R.id.btnAgree).setOnClickListener {
            dismiss()
            onAgree()
        }
        findViewById<TextView>(R.id.btnDisagree).setOnClickListener {
            dismiss()
            onDisagree()
        }
    }

    /** Turns 《用户协议》 and 《隐私政策》 in the view's text into links to the two pages. */
    private fun linkAgreements(view: TextView) {
        val text = view.text.toString()
        val span = SpanUtils.with(view)
        var rest = text
        // Each pass cuts the text at the earliest link name. For A《用户协议》B《隐私政策》C, user is 1 and
        // privacy is 8, so A and the first link are appended and rest becomes B《隐私政策》C. The next
        // pass appends B and the second link, leaving C. The last pass finds neither name, appends
        // C and breaks.
        while (rest.isNotEmpty()) {
            val user = rest.indexOf(USER_AGREEMENT)
            val privacy = rest.indexOf(PRIVACY_POLICY)
            val next = listOf(user, privacy).filter { it >= 0 }.minOrNull()
            if (next == null) {
                span.append(rest)
                break
            }
            val link = if (next == user) USER_AGREEMENT else PRIVACY_POLICY
            span.append(rest.substring(0, next)).append(link)
                .setClickSpan(ColorUtils.getColor(com.dy120.module.common.R.color.colorPrimary), false) {
                    RouteNav.navWeb(if (link == USER_AGREEMENT) USER_URL else PRIVACY_URL)
                }
            rest = rest.substring(next + link.length)
        }
        span.create()
        // Without this movement method the click spans are drawn, but taps on them do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private companion object {
        const val USER_AGREEMENT = "《用户协议》"
        const val PRIVACY_POLICY = "《隐私政策》"
        const val USER_URL = "https://portal.example/oss/agreement/docuse.html"
        const val PRIVACY_URL = "https://portal.example/oss/agreement/docprivate.html"
    }
}
