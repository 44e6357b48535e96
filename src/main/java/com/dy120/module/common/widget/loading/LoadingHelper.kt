package com.dy120.module.common.widget.loading

import android.app.Activity

/**
 * Keeps the one loading dialog that is on screen, owned by the activity that showed it.
 */
class LoadingHelper private constructor() {
    private var dialog: LoadingDialogView? = null

    /** Shows the dialog over the activity with the hint, or changes the hint of the one showing. */
    fun show(activity: Activity, hint: String?, dismissAndFinishActivity: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (dialog?.ownerActivity !== activity) {
            forceDismiss()
            dialog = LoadingDialogView(activity, dismissAndFinishActivity)
        }
        dialog?.showLoading(hint)
    }

    /** Dismisses the dialog if the given activity showed it. */
    fun dismiss(activity: Activity) {
        if (dialog?.ownerActivity === activity) forceDismiss()
    }

    fun forceDismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        private val instance = LoadingHelper()

        @JvmStatic
        fun getInstance(): LoadingHelper = instance
    }
}
