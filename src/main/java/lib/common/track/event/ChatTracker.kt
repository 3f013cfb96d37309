package lib.common.track.event

import tsch.stech.sq.analytics.EventReporter

/** Analytics of the chat room's emoji-reply strip; each call sends one event with the room's ids. */
object ChatTracker {
    @JvmStatic
    fun trackReplyLongClick(teamId: String?, channelId: String?) =
        EventReporter.send("chatReplyLongClick", "teamId" to teamId, "channelId" to channelId)

    @JvmStatic
    fun trackReplyFoldClick(teamId: String?, channelId: String?) =
        EventReporter.send("chatReplyFoldClick", "teamId" to teamId, "channelId" to channelId)
}
