/*
 * Receives notification taps that arrive through vendor channels. The activity passes its launch
 * intent, and any later intent, to a UmengNotifyClick helper. When that helper parses a message,
 * onMessage opens the home/main route and then closes this activity.
 */
package com.dy120.lib.push.umpush

import android.content.Intent
import android.os.Bundle
import com.therouter.TheRouter
import com.umeng.message.UmengNotifyClick
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage

/**
 * 如果厂商通道设置的 Activity Action 与现有的 Activity 名称冲突，可在manifest中配置： android:allowTaskReparenting="true> 和暂时不拉活应用 android:launchMode="singleTask"。
 */

class MfrMessageActivity : UmengNotifyClickActivity() {
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage?) {
            //拉起主页
            TheRouter.build("home/main").navigation()
            // Finishing after navigation means this relay activity does not stay on top of the
            // home page.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        mNotificationClick.onNewIntent(newIntent)
    }
}
