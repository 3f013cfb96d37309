/*
 * Each function forwards one analytics event to EventReporter.send, named after the function, with
 * each argument paired with a property key. The values are Any? and nothing here checks or
 * converts them. JvmStatic lets Java call these as static methods, and each returns whatever send
 * returns.
 */
package lib.app.common.chat

import tsch.stech.sq.analytics.EventReporter

/**
 * Analytics events of the chat room (entering, game cards and recommendations, red envelopes,
 * wiki floats, reservations and downloads): each call sends one event through EventReporter with
 * the caller's values as its properties.
 */
object ChatEventTracker {

    /**
     * The bean is sent as one value under "downLoadBean" and is not split into fields here.
     */
    @JvmStatic fun trackDownloadClick(downLoadBean: Any?) = EventReporter.send("trackDownloadClick", "downLoadBean" to downLoadBean)
    /**
     * The keys are string literals, so renaming a parameter leaves the reported key unchanged, but
     * editing a string changes it.
     */
    @JvmStatic fun trackEnterRoom(roomId: Any?, realRoomName: Any?, mute: Any?, isVisitor: Any?) = EventReporter.send("trackEnterRoom", "roomId" to roomId, "realRoomName" to realRoomName, "mute" to mute, "isVisitor" to isVisitor)
    /**
     * The third value goes out under the literal key "arg2".
     */
    @JvmStatic fun trackEnterRoomResult(roomId: Any?, roomName: Any?, arg2: Any?) = EventReporter.send("trackEnterRoomResult", "roomId" to roomId, "roomName" to roomName, "arg2" to arg2)
    @JvmStatic fun trackGameCardClick(roomId: Any?, roomName: Any?, gameId: Any?, gameName: Any?) = EventReporter.send("trackGameCardClick", "roomId" to roomId, "roomName" to roomName, "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackGameCardCloseClick(roomId: Any?, roomName: Any?, gameId: Any?, gameName: Any?) = EventReporter.send("trackGameCardCloseClick", "roomId" to roomId, "roomName" to roomName, "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackGameRecommendClick(roomId: Any?, roomName: Any?) = EventReporter.send("trackGameRecommendClick", "roomId" to roomId, "roomName" to roomName)
    @JvmStatic fun trackOnlineUserAtClick(roomId: Any?, roomName: Any?) = EventReporter.send("trackOnlineUserAtClick", "roomId" to roomId, "roomName" to roomName)
    @JvmStatic fun trackOnlineUserClick(roomId: Any?, roomName: Any?) = EventReporter.send("trackOnlineUserClick", "roomId" to roomId, "roomName" to roomName)
    @JvmStatic fun trackOnlineUserScrollEnd(roomId: Any?, roomName: Any?) = EventReporter.send("trackOnlineUserScrollEnd", "roomId" to roomId, "roomName" to roomName)
    /**
     * This event is keyed by chartId and chartName instead of roomId and roomName, as are the
     * shrink and remind-setting events.
     */
    @JvmStatic fun trackRedEnvelopeOpenClick(chartId: Any?, chartName: Any?, redEnvelopeType: Any?, status: Any?, renId: Any?, polId: Any?) = EventReporter.send("trackRedEnvelopeOpenClick", "chartId" to chartId, "chartName" to chartName, "redEnvelopeType" to redEnvelopeType, "status" to status, "renId" to renId, "polId" to polId)
    @JvmStatic fun trackRedEnvelopeReceiveClick(roomId: Any?, roomName: Any?, type: Any?, renId: Any?, polId: Any?) = EventReporter.send("trackRedEnvelopeReceiveClick", "roomId" to roomId, "roomName" to roomName, "type" to type, "renId" to renId, "polId" to polId)
    @JvmStatic fun trackRedEnvelopeRemindClick(roomId: Any?, roomName: Any?, type: Any?, renId: Any?, polId: Any?) = EventReporter.send("trackRedEnvelopeRemindClick", "roomId" to roomId, "roomName" to roomName, "type" to type, "renId" to renId, "polId" to polId)
    /**
     * The ids go under "id" and "pollingId", while the receive, remind, open and shrink events use
     * "renId" and "polId".
     */
    @JvmStatic fun trackRedEnvelopeShow(roomId: Any?, roomName: Any?, type: Any?, status: Any?, id: Any?, pollingId: Any?) = EventReporter.send("trackRedEnvelopeShow", "roomId" to roomId, "roomName" to roomName, "type" to type, "status" to status, "id" to id, "pollingId" to pollingId)
    @JvmStatic fun trackRedEnvelopeShrinkClick(chartId: Any?, chartName: Any?, redEnvelopeType: Any?, renId: Any?, polId: Any?) = EventReporter.send("trackRedEnvelopeShrinkClick", "chartId" to chartId, "chartName" to chartName, "redEnvelopeType" to redEnvelopeType, "renId" to renId, "polId" to polId)
    @JvmStatic fun trackRemindSettingResult(chartId: Any?, chartName: Any?, renId: Any?, polId: Any?, remindStatus: Any?) = EventReporter.send("trackRemindSettingResult", "chartId" to chartId, "chartName" to chartName, "renId" to renId, "polId" to polId, "remindStatus" to remindStatus)
    /**
     * The game values come first and roomName last, and the fourth and fifth values use the
     * literal keys "arg3" and "arg4".
     */
    @JvmStatic fun trackReserveClick(gameId: Any?, gameName: Any?, roomId: Any?, arg3: Any?, arg4: Any?, roomName: Any?) = EventReporter.send("trackReserveClick", "gameId" to gameId, "gameName" to gameName, "roomId" to roomId, "arg3" to arg3, "arg4" to arg4, "roomName" to roomName)
    /**
     * The wiki events key by groupId and groupName instead of the room keys.
     */
    @JvmStatic fun trackWikiClick(groupId: Any?, groupName: Any?, gameId: Any?, gameName: Any?) = EventReporter.send("trackWikiClick", "groupId" to groupId, "groupName" to groupName, "gameId" to gameId, "gameName" to gameName)
    /**
     * The key set matches trackWikiClick, so only the event name tells a show from a click.
     */
    @JvmStatic fun trackWikiShow(groupId: Any?, groupName: Any?, gameId: Any?, gameName: Any?) = EventReporter.send("trackWikiShow", "groupId" to groupId, "groupName" to groupName, "gameId" to gameId, "gameName" to gameName)
}
