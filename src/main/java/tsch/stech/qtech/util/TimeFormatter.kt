package tsch.stech.qtech.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates, deadlines, durations and countdowns as the screens show them (China locale). */
object TimeFormatter {

    const val DATE_PATTERN = "yyyy-MM-dd"
    const val DATE_FORMAT = "yyyy-MM-dd"
    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm"
    private const val DEADLINE_PATTERN = "MM-dd HH:mm"

    /** Milliseconds as date and time, or by the given pattern. */
    @JvmStatic
    @JvmOverloads
    fun format(millis: Long, pattern: String = DATE_TIME_PATTERN): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).format(date)

    @JvmStatic
    fun formatTime(millis: Long, format: SimpleDateFormat): String = format.format(Date(millis))

    /** A time in seconds as its date. */
    @JvmStatic
    fun formatDate(seconds: Long): String = format(seconds * 1000, DATE_PATTERN)

    /** A deadline in seconds as month, day and time; 0 or less gives an empty text. */
    @JvmStatic
    fun formatDeadline(seconds: Long): String = if (seconds <= 0) "" else format(seconds * 1000, DEADLINE_PATTERN)

    @JvmStatic
    fun formatDeadline(seconds: String?): String = formatDeadline(seconds?.trim()?.toLongOrNull() ?: 0L)

    /**
     * Days, hours, minutes and seconds in a span of milliseconds, as four texts; with pad each
     * is at least two digits. A negative span counts as none.
     */
    @JvmStatic
    fun formatDuration(millis: Long, pad: Boolean): Array<String> {
        val total = maxOf(0L, millis) / 1000
        val parts = longArrayOf(total / 86_400, total % 86_400 / 3_600, total % 3_600 / 60, total % 60)
        return Array(4) { if (pad) String.format(Locale.US, "%02d", parts[it]) else parts[it].toString() }
    }

    /** "HH:mm:ss", led by "N天" when showDays and a day or more is left (else hours run past 24). */
    @JvmStatic
    fun formatCountdown(millis: Long, showDays: Boolean): String {
        val total = maxOf(0L, millis) / 1000
        val days = total / 86_400
        val hours = if (showDays) total % 86_400 / 3_600 else total / 3_600
        val time = String.format(Locale.US, "%02d:%02d:%02d", hours, total % 3_600 / 60, total % 60)
        return if (showDays && days > 0) "${days}天$time" else time
    }

    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return then[Calendar.YEAR] == now[Calendar.YEAR] && then[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
    }

    /** The date a text gives by the pattern; null when it does not parse. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
        } catch (e: Exception) {
            null
        }
    }
}
