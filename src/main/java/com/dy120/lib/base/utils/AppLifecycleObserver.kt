package com.dy120.lib.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.Utils

/**
 * Whether any page of the app is on screen (started). The Application calls init at start, after
 * ContextHelper. It counts the app's started pages itself: ProcessLifecycleOwner is started only by
 * androidx.startup's provider from a merged manifest, which this build does not have.
 */
object AppLifecycleObserver : Application.ActivityLifecycleCallbacks {
    private var started = 0
    val isForeground get() = started > 0

    /** Runs each time the app comes to the foreground, that is when its first page is started. */
    var onForeground: (() -> Unit)? = null

    fun init() {
        started = 0
        Utils.getApp().registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) onForeground?.invoke()
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
