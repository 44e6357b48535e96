/*
 * Key names for saved settings, such as login data, privacy consent and cached version numbers;
 * each key must stay unique and unchanged so that saved values can be read back.
 */
package com.dy120.module.common.constants

object SPKey {

    const val ACCESS_TOKEN = "accessToken" // 当前登录信息的access_token
    const val LOGIN_RES = "loginRes" // 当前登录信息的json
    const val LOGIN_STATE = "loginState" // 登录状态
    const val ACCOUNT = "account" // 账号
    const val PRIVACY = "privacy" // 是否已同意隐私政策
    /**
     * TOKEN ("token") and ACCESS_TOKEN ("accessToken") are separate keys, so each one holds its
     * own value.
     */
    const val TOKEN = "token" // 记录token

    const val APP_CODE = "appCode"

    const val CHANNEL_CODE = "channelCode" // 渠道码
    /**
     * The key text is dicDatVersion, which differs from the constant's name, so refer to the
     * constant instead of retyping the string.
     */
    const val DIC_DATA_VERSION = "dicDatVersion" // 数据字典表版本号
    const val HOMEPAGE_MENU_VERSION = "homepageMenuVersion" // 首页菜单版本号
    const val MEDICINE_CART = "medicine_cart" // 药品购物车
    const val MY_MENU_VERSION = "myMenuVersion" // 我的菜单版本号
    const val UUID = "UUID" // 设备的UUID
}
