package com.dy120.module.im.uikit.bean

/**
 * duration is in milliseconds and stays null until set; 3000 means three seconds.
 */
class UIKitSoundBean {
    //声音文字
    var text: String? = null

    //本地音频文件路径
    var path: String? = null

    //网络音频文件路径
    var url: String? = null

    //声音长度 ms
    var duration: Int? = null
}
