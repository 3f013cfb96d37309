/*
 * Event with no payload, so receivers can tell it apart only by its class.
 */
package app.core.module.bus.events

class DownloadMarkerPing
