/*
 * Reports the IM environment profile, which is always the fixed string "PRO".
 */
package com.dy120.module.im.utils

object Env {

    fun getImEnvProfile(): String {
        return "PRO"
    }
}
