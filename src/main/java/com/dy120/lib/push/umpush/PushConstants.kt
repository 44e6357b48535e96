/*
 * Compile-time constants that PushHelper reads: Umeng's app key, message secret and channel name,
 * and the Xiaomi and OPPO vendor credentials.
 */
package com.dy120.lib.push.umpush

object PushConstants {
    const val PUSH_KEY: String = "YOUR_UMENG_APP_KEY"
    const val PUSH_SECRET: String = "YOUR_UMENG_MESSAGE_SECRET"
    const val PUSH_CHANNEL: String = "UM"

    /**第三方厂商推送Appkey&Appsec 小米 */
    const val MI_ID: String = "YOUR_XIAOMI_APP_ID"
    const val MI_KEY: String = "YOUR_XIAOMI_APP_KEY"

    /**OPPO 推送*/
    const val OPPO_KEY: String = "YOUR_OPPO_APP_KEY"
    const val OPPO_SECRET: String = "YOUR_OPPO_APP_SECRET"
}
