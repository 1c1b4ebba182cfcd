package com.telnenor.telnenor.utils.image

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** "yyyy-MM-dd HH:mm:ss" to a date; throws ParseException when the text doesn't match. */
    fun YmdHmsToDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text)!!

    /** The date in milliseconds since 1970. */
    fun getTime(date: Date): Long = date.time
}
