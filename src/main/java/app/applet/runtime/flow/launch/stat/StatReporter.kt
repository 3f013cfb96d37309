package app.applet.runtime.flow.launch.stat

import com.syvonix.lib.applet.modules.log.FLog

/**
 * The launch statistics of applet launches: each step of a launch (start, launch, service ready
 * ...) with its time, kept by the launch's session id.
 */
object StatReporter {

    /**
     * One step: [userEvent] marks the steps the user caused rather than the runtime.
     */
    data class Record(val event: String, val time: Long, val userEvent: Boolean)

    private val records = HashMap<String, MutableList<Record>>()

    fun record(sessionId: String, event: String, time: Long = System.currentTimeMillis(), userEvent: Boolean = true) {
        FLog.d("StatReporter", "$sessionId $event $time")
        synchronized(records) {
            records.getOrPut(sessionId) { ArrayList() }.add(Record(event, time, userEvent))
        }
    }

    /**
     * The steps recorded for [sessionId], in order.
     */
    fun records(sessionId: String): List<Record> = synchronized(records) { records[sessionId]?.toList().orEmpty() }
}
