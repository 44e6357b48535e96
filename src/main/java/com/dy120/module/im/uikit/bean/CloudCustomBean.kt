package com.dy120.module.im.uikit.bean

class CloudCustomBean(
    val busiId: String,         // 本地his使用   busiId = 医院code+住院id（拼上）
    val cardId: String,         // 统计 busicode  暂定标识1
) {
    /**
     * busiCode defaults to "zxmz"; organCode and envProfile stay null until set.
     */
    var busiCode: String = "zxmz" //  业务标识
    var organCode: String? = null
    var envProfile: String? = null
}
