/*
 * Plain value record of one event: applet id, event name and timestamp.
 */
package app.event

data class AppletEvent(
    val appId: String,
    val name: String,
    val timestamp: Long
)
