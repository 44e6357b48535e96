/*
 * Formats durations and timestamps as Chinese display text. secondToTime splits a count of seconds
 * into years, months, days and clock time, using 365-day years and 30-day months. getChatTimeAgo
 * and getTimeAgo accept seconds or milliseconds and compare the value with local midnight. From
 * that they pick today, yesterday, same week, same year or an earlier-year format through
 * TimeUtils. getChatTimeAgo adds the HH:mm time to every format, while getTimeAgo shows only the
 * time for today and only the date or day otherwise.
 */
package com.dy120.module.common.utils

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date

object GetTimeAgo {
    // 时间单位（毫秒）
    private const val SECOND_MILLS = 1000
    private const val MINUTE_MILLS = 60 * SECOND_MILLS
    private const val HOUR_MILLS = 60 * MINUTE_MILLS
    /**
     * Only DAY_MILLS is used, to step back from today's midnight to yesterday's midnight.
     */
    private const val DAY_MILLS = 24 * HOUR_MILLS

    /**
     * Example: 400 days (34560000 s) leaves 35 days after one year, which gives month 1 and day 5,
     * so the result is "1年1月5天".
     */
    fun secondToTime(_second: Long): String {
        var second = _second
        val SECONDS_PER_MINUTE: Long = 60
        val SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60
        val SECONDS_PER_DAY = SECONDS_PER_HOUR * 24
        val SECONDS_PER_MONTH = SECONDS_PER_DAY * 30
        val SECONDS_PER_YEAR = SECONDS_PER_DAY * 365
        val year = second / SECONDS_PER_YEAR
        second %= SECONDS_PER_YEAR
        val month = second / SECONDS_PER_MONTH
        second %= SECONDS_PER_MONTH
        val day = second / SECONDS_PER_DAY
        second %= SECONDS_PER_DAY
        val hour = second / SECONDS_PER_HOUR
        second %= SECONDS_PER_HOUR
        val minute = second / SECONDS_PER_MINUTE
        second %= SECONDS_PER_MINUTE

        return if (year > 0) { // 至少一年
            if (month > 0) {
                "${year}年${month}月${day}天"
            } else {
                "${year}年${day}天"
            }
        } else if (month > 0) { // 至少一个月
            "${month}月${day}天"
        } else if (_second > 3 * SECONDS_PER_DAY) {
            "${day}天${hour}小时"
        } else {
            // 不超过三天时按总小时数显示
            val totalHour = _second / SECONDS_PER_HOUR
            // These are typed Any so they can hold either the raw number or a zero-padded string
            // such as "05".
            var hours: Any = totalHour
            var mins: Any = minute
            var secs: Any = second
            if (totalHour <= 9) hours = "0$totalHour"
            if (minute <= 9) mins = "0$minute"
            if (second <= 9) {
                secs = "0$second"
            }
            "$hours:$mins:$secs"
        }
    }

    // 返回代表此时间的字符串
    fun getChatTimeAgo(time: Long): String {
        // Values below 10^12 are treated as seconds and scaled up: 1700000000 becomes
        // 1700000000000. A 13-digit millisecond value passes through unchanged.
        val ltime = if (time < 1000000000000L) {
            time * 1000
        } else {
            time
        }
        val now = System.currentTimeMillis()

        // The default-timezone Calendar is reset to today's local midnight, which is the lower
        // bound for the "today" case.
        val todayTime = Calendar.getInstance()
        todayTime[Calendar.HOUR_OF_DAY] = 0
        todayTime[Calendar.SECOND] = 0
        todayTime[Calendar.MINUTE] = 0
        todayTime[Calendar.MILLISECOND] = 0

        return if (ltime >= todayTime.getTimeInMillis()) {
            // 今天
            return TimeUtils.millis2String(ltime, "HH:mm")
        } else {
            // 昨天
            val before2 = todayTime.getTimeInMillis() - DAY_MILLS
            // The window from yesterday's midnight to today's midnight gets "昨天" plus the time.
            if (ltime >= before2) {
                return "昨天 " + TimeUtils.millis2String(ltime, "HH:mm")
            } else {

                val nowTime = Calendar.getInstance()
                nowTime.time = Date(now)
                val nowTimeYear = nowTime[Calendar.YEAR]
                // WEEK_OF_YEAR follows the default locale's first day of the week. It is compared
                // only after the years have been found to match.
                val nowTimeWeek = nowTime[Calendar.WEEK_OF_YEAR]

                val pastTime = Calendar.getInstance()
                pastTime.time = Date(ltime)
                val pastTimeYear = pastTime[Calendar.YEAR]
                val pastTimeWeek = pastTime[Calendar.WEEK_OF_YEAR]

                return when {
                    nowTimeYear != pastTimeYear -> TimeUtils.millis2String(
                        ltime,
                        "yyyy年MM月dd日 HH:mm"
                    )

                    // Same year but a different week shows month and day. The same week falls to
                    // the weekday name from TimeUtils.getChineseWeek.
                    nowTimeWeek != pastTimeWeek -> TimeUtils.millis2String(ltime, "MM月dd日 HH:mm")
                    else -> TimeUtils.getChineseWeek(ltime) + " " +
                            TimeUtils.millis2String(ltime, "HH:mm")
                }
            }
        }
    }

    fun getTimeAgo(time: Long): String {
        val ltime = if (time < 1000000000000L) {
            time * 1000
        } else {
            time
        }
        var textStr = "未知时间"
        val now = System.currentTimeMillis()
        // This check uses the raw argument, not the scaled ltime. Non-positive values and values
        // beyond the current millisecond clock return "未知时间".
        if (time > now || time <= 0) {
            return textStr
        } else {

            /**
             * 今天的开始时间
             */
            val todayTime = Calendar.getInstance()
            todayTime[Calendar.HOUR_OF_DAY] = 0
            todayTime[Calendar.SECOND] = 0
            todayTime[Calendar.MINUTE] = 0
            todayTime[Calendar.MILLISECOND] = 0

            if (ltime >= todayTime.timeInMillis) {
                textStr = TimeUtils.millis2String(ltime, "HH:mm")
                return textStr
            } else {
                val before2 = todayTime.getTimeInMillis() - DAY_MILLS
                if (ltime >= before2) {
                    // Unlike getChatTimeAgo, yesterday is shown without a time.
                    textStr = "昨天"
                    return textStr
                } else {
                    val nowTime = Calendar.getInstance()
                    nowTime.time = Date(now)
                    val nowTimeYear = nowTime[Calendar.YEAR]
                    val nowTimeWeek = nowTime[Calendar.WEEK_OF_YEAR]

                    val pastTime = Calendar.getInstance()
                    pastTime.time = Date(ltime)
                    val pastTimeYear = pastTime[Calendar.YEAR]
                    val pastTimeWeek = pastTime[Calendar.WEEK_OF_YEAR]

                    // The order matters: a different year wins first and shows the full date, then
                    // a different week shows month and day, and otherwise the weekday name is
                    // shown.
                    if (nowTimeYear != pastTimeYear) {
                        return TimeUtils.millis2String(ltime, "yyyy年MM月dd日")
                    }
                    if (nowTimeWeek != pastTimeWeek) {
                        return TimeUtils.millis2String(ltime, "MM月dd日")
                    }
                    return TimeUtils.getChineseWeek(ltime)
                }
            }
        }
    }

}
