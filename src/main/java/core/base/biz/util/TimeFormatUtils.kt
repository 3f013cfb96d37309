package core.base.biz.util

/** Countdown texts. */
object TimeFormatUtils {

    /** "HH:mm:ss" for a countdown of millis; with withDays, whole days lead as "N天". */
    fun formatCountdown(millis: Long, withDays: Boolean): String {
        var seconds = (if (millis < 0) 0L else millis) / 1000L
        val days = seconds / 86400L
        if (withDays) seconds %= 86400L
        val hours = seconds / 3600L
        val minutes = seconds % 3600L / 60L
        val secs = seconds % 60L
        val time = String.format("%02d:%02d:%02d", hours, minutes, secs)
        return if (withDays && days > 0) "${days}天$time" else time
    }
}
