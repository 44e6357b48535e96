/*
 * Holds a sound record's URL, end time, local path and callee duration.
 */
package com.dy120.module.im.uikit.bean

data class SoundRecordMsg(
    var recUrl: String?,
    var endTime: String
) {
    //本地音频文件路径
    var path: String? = null

    var createTime: Long = 0

    //被叫时长
    var calleeDuration: String? = null
}
