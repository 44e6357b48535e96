/*
 * Centred update dialog that shows the release notes, starts the update through confirmListener,
 * and turns its button into a download progress label driven by the progress LiveData. Closing it
 * while mustUpdate is set also exits the app.
 */
package com.dy120.module.home.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.AppUtils
import com.dy120.module.entity.home.CheckVersionRes
import com.dy120.module.home.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

class UpdatePopup(context: Context, val version : CheckVersionRes, private val progress: LiveData<Int>, private val confirmListener: OnConfirmListener)
    : CenterPopupView(context) {

    /**
     * Lets the update button fire confirmListener only once per popup; nothing resets it.
     */
    private var canClick = true


    override fun getImplLayoutId(): Int {
       return R.layout.home_popup_update_version
    }

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            // For a mandatory update, closing without updating ends the app.
            if (version.mustUpdate){
                dismiss()
                AppUtils.exitApp()
            } else {
                dismiss()
            }
        }

        val tvVersionContent = findViewById<TextView>(R.id.tvVersionContent)
        tvVersionContent.text = version.updateContent

        val tvUpdate = findViewById<TextView>(R.id.tvUpdate)
        tvUpdate.setOnClickListener {
            if (canClick) {
                confirmListener.onConfirm()
                canClick = false
            }
        }

        // Observed with the popup as lifecycle owner. Any value other than 100 shows the
        // "downloading" label, so 42 gives "正在下载  42%". At 100 the label switches to "立即更新"
        // (update now), though further taps no longer reach the listener.
        progress.observe(this) {
            if (it == null || it != 100) {
                tvUpdate.text = "正在下载  $it%"
            } else {
                tvUpdate.text = "立即更新"
            }
        }
    }


}
