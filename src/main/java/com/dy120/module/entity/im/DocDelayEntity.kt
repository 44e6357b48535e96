/*
 * Mutable holder pairing current and maximum counts for time, delay and messages.
 */
package com.dy120.module.entity.im

class DocDelayEntity {
    var admId: String? = null
    var timeCurrent: Int = 0
    var timeMax: Int = 0
    var timeDelayCurrent:Int = 0
    var timeDelayMax:Int = 0
    var msgCurrent:Int = 0
    var msgMax:Int = 0
    var statusDesc: String? = null
}
