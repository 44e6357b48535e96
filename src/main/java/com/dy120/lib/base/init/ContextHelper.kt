package com.dy120.lib.base.init

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The application context for code that has none at hand. The Application calls init at start.
 */
class ContextHelper private constructor() {

    fun init(application: Application) {
        Utils.init(application)
    }

    fun getContext(): Context = Utils.getApp()

    companion object {
        private val instance = ContextHelper()

        @JvmStatic
        fun getInstance(): ContextHelper = instance
    }
}

val applicationContext: Context
    get() = ContextHelper.getInstance().getContext()

fun getAppContext(): Context = applicationContext
