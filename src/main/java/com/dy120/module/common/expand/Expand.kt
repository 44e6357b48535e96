/*
 * UI helpers that attach a fixed list of fragments to a ViewPager2 and show a short, centred toast
 * with white text on a drawable background. The three showToast functions build identical toasts;
 * their receivers only let adapters and popups call it in extension style. A null message shows
 * nothing.
 */
package com.dy120.module.common.expand

import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.lxj.xpopup.core.BasePopupView

fun ViewPager2.bindFragment(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
): ViewPager2 {
    // ViewPager2 rejects a limit of 0, so a single fragment keeps the default. With four fragments
    // the limit is 3, which keeps every page alive.
    if (fragments.size > 1) {
        offscreenPageLimit = fragments.size - 1
    }
    adapter = object : FragmentStateAdapter(fm, lifecycle) {
        // Hands back the list's own instances, so each fragment must be new and unattached;
        // position stays between 0 and size minus 1.
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }
    return this
}

fun showToast(msg: CharSequence?) {
    msg?.let {
        ToastUtils.make().setBgResource(R.drawable.common_shape_toast).setGravity(Gravity.CENTER, 0, 0)
            .setTextSize(16).setTextColor(ColorUtils.getColor(R.color.colorWhite)).setDurationIsLong(false).show(msg)
    }
}

fun RecyclerView.Adapter<RecyclerView.ViewHolder>.showToast(msg: CharSequence?) {
    msg?.let {
        ToastUtils.make().setBgResource(R.drawable.common_shape_toast).setGravity(Gravity.CENTER, 0, 0)
            .setTextSize(16).setTextColor(ColorUtils.getColor(R.color.colorWhite)).setDurationIsLong(false).show(msg)
    }
}

fun BasePopupView.showToast(msg: CharSequence?) {
    msg?.let {
        ToastUtils.make().setBgResource(R.drawable.common_shape_toast).setGravity(Gravity.CENTER, 0, 0)
            .setTextSize(16).setTextColor(ColorUtils.getColor(R.color.colorWhite)).setDurationIsLong(false).show(msg)
    }
}
