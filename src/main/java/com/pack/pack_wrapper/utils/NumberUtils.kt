package com.pack.pack_wrapper.utils

/**
 * Numbers from text that may be null or not a number: those give 0.
 */
object NumberUtils {
    @JvmStatic
    fun toInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: value?.trim()?.toDoubleOrNull()?.toInt() ?: 0

    @JvmStatic
    fun toDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
}
