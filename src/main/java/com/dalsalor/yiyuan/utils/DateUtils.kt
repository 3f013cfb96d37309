package com.dalsalor.yiyuan.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day format welfare activities use for their times (2024-05-01), and parsing in it. */
object DateUtils {

    /** A new formatter on each read, as SimpleDateFormat is not safe to share between threads. */
    val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** [text] read with [format]; null when it is empty or not in that format. */
    @JvmStatic
    fun parseDate(text: String?, format: SimpleDateFormat): Date? {
        if (text.isNullOrBlank()) return null
        return try {
            format.parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
