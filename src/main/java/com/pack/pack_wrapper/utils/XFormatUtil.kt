package com.pack.pack_wrapper.utils

import java.math.BigDecimal
import java.math.RoundingMode

object XFormatUtil {
    /** The value with exactly scale decimals, rounded half up: 12.5 with 2 gives "12.50". */
    @JvmStatic
    fun globalFormat(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * A percentage as text. isPercent: the value is already out of 100 (otherwise it is a ratio and
     * is multiplied by 100); au: the "%" unit is appended. Trailing zeros are dropped: 12.50 gives "12.5%".
     */
    @JvmStatic
    @JvmOverloads
    fun renderPercentage(value: Double, isPercent: Boolean = true, scale: Int = 2, au: Boolean = true): String {
        val percent = if (isPercent) value else value * 100
        val text = BigDecimal.valueOf(percent).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        return if (au) "$text%" else text
    }
}
