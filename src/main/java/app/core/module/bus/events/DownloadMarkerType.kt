/*
 * Event carrying two integer codes, a type and a refresh type.
 */
package app.core.module.bus.events

class DownloadMarkerType(val type: Int, val refreshType: Int)
