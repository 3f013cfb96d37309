/*
 * Checks how TimeFormatter splits durations, writes countdowns, and handles bad deadline and date
 * input.
 */
package tsch.stech.qtech.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatterTest {

    @Test
    fun durationsAndCountdowns() {
        val ms = ((26 * 60 + 5) * 60 + 9) * 1000L // 1 day 2 h 5 min 9 s
        assertArrayEquals(arrayOf("01", "02", "05", "09"), TimeFormatter.formatDuration(ms, true))
        // A negative duration comes out as zeros, and with false the parts are not zero-padded.
        assertArrayEquals(arrayOf("0", "0", "0", "0"), TimeFormatter.formatDuration(-5, false))
        assertEquals("1天02:05:09", TimeFormatter.formatCountdown(ms, true))
        // Without days the hours run on past 24.
        assertEquals("26:05:09", TimeFormatter.formatCountdown(ms, false))
        // A zero or non-numeric deadline gives an empty string, and an unparseable date gives
        // null.
        assertEquals("", TimeFormatter.formatDeadline("0"))
        assertEquals("", TimeFormatter.formatDeadline("abc"))
        assertEquals(null, TimeFormatter.parseDate("2000-13-45x", "yyyy-MM-dd'T'"))
    }
}
