/*
 * RecyclerView for message lists that can jump to the last message and ignores scroll requests
 * beyond the adapter's items. scrollToEnd always does its work on the main thread and acts only
 * with a LinearLayoutManager and a non-empty adapter.
 */
package com.dy120.module.im.uikit.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils

class MessageRecyclerView : RecyclerView {
    private val scroll2EndOffset = -999999

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {}
    fun scrollToEnd() {
        // Scrolling only runs on the main thread. Other threads re-run this through ThreadUtils.runOnUiThread
        // and return.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            ThreadUtils.runOnUiThread {
                scrollToEnd()
            }
            return
        }
        if (adapter != null) {
            val manager = layoutManager
            val count = adapter!!.itemCount
            // An empty list would make count - 1 equal -1, and other layout managers lack
            // scrollToPositionWithOffset, so both cases do nothing.
            if (manager is LinearLayoutManager && count > 0) {
                val layoutManager = manager
                layoutManager.scrollToPositionWithOffset(count - 1, scroll2EndOffset)
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        // With no adapter, or a position at or past itemCount (for example 5 when there are 5
        // items), the call is dropped silently instead of reaching super.
        if (adapter != null && position < adapter!!.itemCount) {
            super.scrollToPosition(position)
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        if (adapter != null && position < adapter!!.itemCount) {
            super.smoothScrollToPosition(position)
        }
    }
}
