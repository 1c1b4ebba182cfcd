package com.pack.pack_wrapper.utils

object MathUtil {
    /** a / b as a Double; 0 when either is missing or b is 0. */
    fun divide(a: Number?, b: Number?): Double {
        val divisor = b?.toDouble() ?: return 0.0
        if (divisor == 0.0) return 0.0
        return (a?.toDouble() ?: 0.0) / divisor
    }
}
