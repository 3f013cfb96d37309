/*
 * Event whose only payload is a community id.
 */
package app.core.module.bus.events

class DownloadMarkerCommunity(val communityId: Int)
