package tsch.stech.qtech.util

import android.os.SystemClock

/**
 * Time spent on web pages, per url, in milliseconds (the stay time the community page reports).
 * [track] notes when a page is entered, [recordLeave] adds the time since then, [getStayTime]
 * reads the total.
 */
class WebCacheManager {

    private val enterTimes = HashMap<String, Long>()
    private val stayTimes = HashMap<String, Long>()

    /**
     * [reset]: forget every earlier page (a new page load); [enter]: the page is being entered now.
     */
    fun track(reset: Boolean, enter: Boolean, url: String?) {
        if (reset) {
            enterTimes.clear()
            stayTimes.clear()
        }
        if (url == null) return
        if (enter) {
            enterTimes[url] = SystemClock.elapsedRealtime()
        } else {
            recordLeave(url)
        }
    }

    fun recordLeave(url: String?) {
        val enteredAt = enterTimes.remove(url ?: return) ?: return
        stayTimes[url] = getStayTime(url) + (SystemClock.elapsedRealtime() - enteredAt)
    }

    fun getStayTime(url: String?): Long = stayTimes[url] ?: 0L
}
