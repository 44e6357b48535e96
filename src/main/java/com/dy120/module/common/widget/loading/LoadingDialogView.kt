/*
 * A loading dialog that plays a Lottie animation with an optional hint line. The animation runs
 * only between show and dismiss. showLoading calls show before touching the hint view, because a
 * dialog runs onCreate on its first show, and that is where the views are looked up. When the
 * dialog is built with dismissAndFinishActivity, a back press is also passed on to the owning
 * activity.
 */
package com.dy120.module.common.widget.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.R

class LoadingDialogView(context: Context, private val dismissAndFinishActivity: Boolean = false) :
    Dialog(context, R.style.LoadingDialog) {
    private var lottieAnimationView: LottieAnimationView? = null

    private var tvLoadingHit: TextView? = null

    init {
        // The owner is set only for an Activity context; with any other context ownerActivity
        // stays null and the back press at the forwarding step reaches no activity.
        if (context is Activity) {
            setOwnerActivity(context)
        }
    }

    override fun dismiss() {
        super.dismiss()
        lottieAnimationView?.cancelAnimation()
    }

    override fun onBackPressed() {
        if (dismissAndFinishActivity) {
            ownerActivity?.onBackPressed()
        }
        // This runs even after the owner has handled the back press, so the dialog's own cancel
        // still happens.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_loading_dialog)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        tvLoadingHit = findViewById(R.id.tvLoadingHit)
        // Touching outside never closes the dialog; only back or an explicit dismiss does.
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        lottieAnimationView?.playAnimation()
    }

    fun showLoading(hint:String?){
        show()
        if (hint.isNotNullOrEmpty()){
            tvLoadingHit?.text = hint
            tvLoadingHit?.visibility = View.VISIBLE
        }else{
            // A null or empty hint hides the line, so a hint from an earlier call does not stay on
            // screen.
            tvLoadingHit?.visibility = View.GONE
        }
    }
}
