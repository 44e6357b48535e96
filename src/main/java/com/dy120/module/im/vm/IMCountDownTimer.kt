/*
 * Counts down from millisInFuture and each second posts the remaining time to countDown as
 * formatted text.
 */
package com.dy120.module.im.vm

import android.os.CountDownTimer

class IMCountDownTimer(millisInFuture: Long, private val vm: IMVm) : CountDownTimer(millisInFuture, 1000) {

    /**
     * Integer division drops the part below a second, so 59999 ms is passed on as 59.
     */
    override fun onTick(millisUntilFinished: Long) {
        // 每秒钟会走这个方法,millisUntilFinished表示剩余的时间
        val timeStr = vm.secondToTime(millisUntilFinished / 1000)
        vm.countDown.postValue(timeStr)
    }

    override fun onFinish() {
        // CountDownTimer结束时走这个结束
    }
}
