/*
 * Helpers for turning millisecond timestamps and durations into display strings, built on
 * TimeUtils and Calendar. Backend timestamps pass through getRealTime before display, so a value
 * ahead of the device clock is pulled back to just before now unless skipCheck is set. The
 * day-offset and hour helpers read the device clock and default time zone through
 * Calendar.getInstance. The duration formatters all split a length with len2PerUnitArr and pad
 * each unit with formatUnit.
 */
package com.pack.pack_wrapper.wrapper

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 标准格式的时间转换,时间封装工具类
 */
object TimeUtilsWrapper {
    const val PATTERN_DATE = "yyyy-MM-dd"
    const val PATTERN_DATE2 = "yyyy-MM-dd HH:mm:ss"
    const val PATTERN_DATE3 = "MM-dd"
    const val PATTERN_DATE4 = "MM-dd HH:mm:ss"
    const val PATTERN_DATE5 = "yyyy-MM-dd_HH-mm-ss"
    const val PATTERN_DATE6 = "HH:mm:ss"

    /***
     * 距离当前时间的友好时间
     * 结果为
     * 如果在一分钟内：43秒前
     * 如果在一小时内：5分43秒前
     * 如果当天：今天15:25:31
     * 如果昨天：昨天15:25:31
     * 如果再以前：2016-06-01 15:12:31
     *
     * @param millis 毫秒时间戳
     * @return 友好时间显示格式 String
     */
    @JvmStatic
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        // getRealTime pulls a future timestamp back to 500 ms before now, so it shows as "刚刚"
        // instead of as a date.
        return getInterFriendlyTimeSpanByNow(getRealTime(millis))
    }

    // 按 pattern 格式化时间,默认会校正超前于本地的时间
    @JvmStatic
    @JvmOverloads
    fun millis2String(
            millis: Long, pattern: String = PATTERN_DATE4,
            skipCheck: Boolean = false
    ): String {
        // With skipCheck true the raw value is formatted as given, even if it is in the future.
        return TimeUtils.millis2String(getRealTime(millis, skipCheck), pattern)
    }

    fun getFormatDatetime(date: Date): String {
        return TimeUtils.date2String(date, PATTERN_DATE)
    }

    fun string2Millis(time: String, pattern: String): Long {
        return try {
            TimeUtils.string2Millis(time, TimeUtils.getSafeDateFormat(pattern))
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure returns 0, which cannot be told apart from a real epoch timestamp.
            0
        }
    }

    /**
     *根据当前日期获得指定日期D的未来某一月M 或 周W 或 日D
     * @param field 日 Calendar.DATE ;月 Calendar.MONTH
     * @param amount 几周后或几月后 例如:获得本周的下周 则 amount=1
     */
    fun getFutureTime(field: Int, amount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(field, amount)
        // The result has year, month and day joined by Chinese characters. Calendar.add clamps the
        // day, so adding one MONTH to Jan 31 gives the last day of February.
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        return dateFormat.format(calendar.time)
    }

    private fun getInterFriendlyTimeSpanByNow(millis: Long): String {
        val now = System.currentTimeMillis()
        val span = now - millis
        if (span < 0) {
            return String.format("%tc", millis)
        }
        if (span < 1000) {
            return "刚刚"
        } else if (span < 60000L) {
            return String.format(
                    Locale.getDefault(),
                    "%d秒前",
                    span / 1000L
            )
        } else if (span < 3600000L) {
            // Example: a span of 343000 ms gives 343000/60000 = 5 minutes and 343000%60000/1000 =
            // 43 seconds, so the text is "5分43秒前".
            return String.format(
                    Locale.getDefault(), "%d分%d秒前",
                    span / 60000L,
                    span % 60000L / 1000L
            )
        }
        val wee = getWeeOfToday()
        return when {
            millis >= wee -> {
                String.format(Locale.getDefault(), "今天%tT", millis)
            }
            // "Yesterday" is the fixed 86400000 ms window before today's midnight.
            millis >= wee - 86400000L -> {
                String.format(Locale.getDefault(), "昨天%tT", millis)
            }
            else -> {
                TimeUtils.millis2String(millis)
            }
        }
    }

    private fun getWeeOfToday(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    private fun getRealTime(backendTime: Long, skipCheck: Boolean = false): Long {
        if (skipCheck) return backendTime
        val currentTime = System.currentTimeMillis()
        // 后台时间超前于本地时间时,按本地时间减去 500ms 处理
        return if (currentTime - backendTime < 0) currentTime - 500L else backendTime
    }

    /**
     * 获取/移动到指定的时间 天数 nextDay
     */
    fun timeMoveDay4Day(nextDay: Int = 0): String {
        return millis2String(timeMoveDay(nextDay), PATTERN_DATE)
    }

    fun timeMoveDay(nextDay: Int = 0): Long {
        return timeMoveDayCalendar(nextDay).timeInMillis
    }

    fun timeMoveDayCalendar(nextDay: Int = 0): Calendar {
        return Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, nextDay)
        }
    }

    fun getNewCalendar(calendar: Calendar, nextDay: Int = 0): Calendar {
        val newCalendar = Calendar.getInstance()
        // Copying the instant into a new instance leaves the caller's calendar unchanged.
        newCalendar.setTimeInMillis(calendar.timeInMillis)
        newCalendar.add(Calendar.DAY_OF_MONTH, nextDay)
        return newCalendar
    }

    fun getCalendar(formatDate: String): Calendar {
        if (formatDate.isEmpty()) {
            // An empty string gives yesterday at the current time of day, not yesterday at
            // midnight.
            return timeMoveDayCalendar(-1)
        }
        // Parsing with PATTERN_DATE gives local midnight of that date.
        val millis = TimeUtils.string2Millis(formatDate, PATTERN_DATE)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar
    }

    fun len2TimeFormat2ArrString(len: Long): List<String> {
        return len2PerUnitArr(len).map { formatUnit(it) }
    }

    @JvmStatic
    fun len2TimeFormat2(len: Long): String {
        var str = ""
        var l = len / 1000            //转换成秒
        val sec = l % 60                    // 整秒 = 秒数%60
        l /= 60                            //去除整秒后的整分钟
        if (l < 60) {                                    //少于一小时
            // Example: 65000 ms gives l = 1 and sec = 5, so the text is "01:05". Hours appear only
            // from 60 minutes up.
            str = (if (l < 10) "0$l" else l).toString() + ":" + if (sec < 10) "0$sec" else sec
        } else {
            val min = l % 60                //整分 = 整分钟数%60
            val hor = l / 60                //整小时
            str =
                (if (hor < 10) "0$hor" else hor).toString() + ":" + (if (min < 10) "0$min" else min) + ":" + if (sec < 10) "0$sec" else sec
        }
        return str
    }

    /**
     * 默认获取当前的小时数(24小时制)
     */
    fun getCurrTimeInt(field: Int = Calendar.HOUR_OF_DAY): Int = Calendar.getInstance().get(field)

    /**
     * 获取每日的整点时间 2个小时一个单位
     */
    fun getRealCurrTimeInt(): Int {
        val currTimeInt = getCurrTimeInt()
        return currTimeInt.let {
            if (it % 2 == 0) {
                it
            } else {
                // Odd hours round down to the start of their two-hour slot, so 15 gives 14.
                it - 1
            }
        }
    }

    fun getTimeInMillisByCurrHour(hour: Int): Long {
        val maxHour = 24
        val newHour = hour % maxHour
        return try {
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, if (newHour == 0) maxHour else newHour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }


    }

    fun getTimerByCurrHourFormat(hour: Int): String {
        // hour + 2 is the end of the two-hour slot, so slot 22 counts down to the next midnight.
        val timeInMillisByCurrHour =
            getTimeInMillisByCurrHour(hour + 2) - System.currentTimeMillis()
        return len2TimeFormat3(timeInMillisByCurrHour)
    }

    fun formatUnit(len: Long): String {
        return if (len < 10) {
            "0$len"
        } else {
            len.toString()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun len2TimeFormat3(
        millisecond: Long,
        includeDay: Boolean = false
    ): String {
        // 转换成 天、小时、分钟、秒
        return len2PerUnitArr(millisecond)
            .let { if (includeDay) it else it.drop(1) }
            .joinToString(":") { formatUnit(it) }
    }

    /**
     * long类型的时间 按照 day/hour/minute/seconds 分开
     */
    fun len2PerUnitArr(millisecond: Long): List<Long> {
        // Each unit is the remainder after the larger units are removed. Example: 90061000 ms
        // gives day 1, hour 25-24 = 1, minute 1501-1440-60 = 1 and second 90061-86400-3600-60 = 1.
        val day = millisecond / (24 * 60 * 60 * 1000)
        val hour = (millisecond / (60 * 60 * 1000) - day * 24)
        val minute = ((millisecond / (60 * 1000) - day * 24 * 60)
                - hour * 60)
        val second = (millisecond / 1000 - day * 24 * 60 * 60 - hour * 60 * 60
                - minute * 60)
        return listOf(day, hour, minute, second)
    }
}
