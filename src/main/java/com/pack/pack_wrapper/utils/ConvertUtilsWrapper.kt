/*
 * Formats a distance in metres as an m or km string, and a count of seconds as a Chinese
 * hours-minutes-seconds string.
 */
package com.pack.pack_wrapper.utils

import java.text.DecimalFormat

object ConvertUtilsWrapper {
    const val _KM = 1000f

    /**
     * 格式化距离
     * 数值小于1000则转成米  大于1000 转成公里
     * 计量单位为 m , km , pointNum 为 0(整数位)
     *
     */
    fun convertDistanceUnit(distance: Int, pointNum: Int = 0): String {
        if (distance == 0)
            return "0m"
        val df = when (pointNum) {
            2 -> {
                DecimalFormat("0.00");
            }
            1 -> {
                DecimalFormat("0.0");
            }
            else -> {
                DecimalFormat("0");
            }
        }
        // Values below 1000 are printed in metres; larger ones are divided by 1000. So 1500 with
        // pointNum 1 gives 1.5km, and with the default 0 it gives 2km under DecimalFormat's
        // half-even rounding.
        return if (distance < _KM)
            df.format(distance) + "m"
        else
            df.format(distance / _KM) + "km"

    }

    /**
     * 更加 耗费 秒数 转换 到多少小时，多少分，多少秒
     * 例如 9000 , 转换成 2小时30分
     */
    fun secToTime(time: Long): String {
        val resultBuffer = StringBuffer()
        val hour = time / 3600
        // For 9000: hour is 2, minute is (9000 - 7200) / 60 = 30 and second is 0, so the result is
        // 2小时30分.
        val minute = (time - (hour * 3600)) / 60

        val second = (time - (hour * 3600)) - minute * 60


        //判断小时，分钟，秒是否全大于0，然后拼接到最后的字符串中
        if (hour > 0) {
            resultBuffer.append("${hour}小时")
        }
        if (minute > 0) {
            resultBuffer.append("${minute}分")
        }
        if (second > 0) {
            resultBuffer.append("${second}秒")
        }
        // Zero gives only "<1秒" because every unit check above fails. Any negative input leaves
        // all three units at or below zero and returns an empty string.
        if (time == 0L) {
            resultBuffer.append("<1秒")
        }
        return resultBuffer.toString()
    }
}
