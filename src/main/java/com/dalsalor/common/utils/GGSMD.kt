/*
 * Turns each screen action into one EventReporter.send call whose property keys are the parameter
 * names, paired with the values in parameter order; apart from trackEvent and zg, the event name
 * is the function name. Every parameter is Any?, so Java callers may pass numbers, strings, enums
 * or null without conversion, and @JvmStatic lets them call GGSMD methods without INSTANCE. The
 * object holds no state, so calls need no order.
 */
package com.dalsalor.common.utils

import tsch.stech.sq.analytics.EventReporter

/**
 * Analytics events of the cloud-game, community-sign, home and settings screens: each call sends one
 * event through EventReporter with the caller's values as its properties.
 */
object GGSMD {

    /** The toolbox entries whose clicks are reported (ff). */
    enum class ToolsBoxEnum {
        /**
         * The only entry; ff takes Any? rather than this enum, so whatever object the caller
         * passes is what gets sent.
         */
        box_phone_click
    }

    /**
     * Each body is a single expression, so every function here returns whatever EventReporter.send
     * returns.
     */
    @JvmStatic fun be(checked: Any?) = EventReporter.send("be", "checked" to checked)
    /**
     * The cloudGame and cloudTryPlay functions all send the gameId and gameName pair untouched, so
     * the type a caller passes for gameId is the type EventReporter receives.
     */
    @JvmStatic fun cloudGameContinueClick(gameId: Any?, gameName: Any?) = EventReporter.send("cloudGameContinueClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudGameDownloadClick(gameId: Any?, gameName: Any?) = EventReporter.send("cloudGameDownloadClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudGamePauseClick(gameId: Any?, gameName: Any?) = EventReporter.send("cloudGamePauseClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudTryPlayDownloadClick(gameId: Any?, gameName: Any?) = EventReporter.send("cloudTryPlayDownloadClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudTryPlayDownloadFinish(gameId: Any?, gameName: Any?) = EventReporter.send("cloudTryPlayDownloadFinish", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudTryPlayDownloadPause(gameId: Any?, gameName: Any?) = EventReporter.send("cloudTryPlayDownloadPause", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudTryPlayExit(gameId: Any?, gameName: Any?) = EventReporter.send("cloudTryPlayExit", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun cloudTryPlayServiceClick(gameId: Any?, gameName: Any?) = EventReporter.send("cloudTryPlayServiceClick", "gameId" to gameId, "gameName" to gameName)
    /**
     * This function and the report sign functions pair communityId with communityType instead of a
     * game.
     */
    @JvmStatic fun communitySignGiftClick(communityId: Any?, communityType: Any?) = EventReporter.send("communitySignGiftClick", "communityId" to communityId, "communityType" to communityType)
    @JvmStatic fun downloadTipDialogCancelClick(gameId: Any?, gameName: Any?) = EventReporter.send("downloadTipDialogCancelClick", "gameId" to gameId, "gameName" to gameName)
    /**
     * In each dialog group (downloadTip, remaining3min, timeOut) only the download click carries
     * the third property, trackType.
     */
    @JvmStatic fun downloadTipDialogDownloadClick(gameId: Any?, gameName: Any?, trackType: Any?) = EventReporter.send("downloadTipDialogDownloadClick", "gameId" to gameId, "gameName" to gameName, "trackType" to trackType)
    @JvmStatic fun downloadTipDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("downloadTipDialogShow", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun exitAppDialogReceiveClick(gameId: Any?) = EventReporter.send("exitAppDialogReceiveClick", "gameId" to gameId)
    @JvmStatic fun exitAppDialogShow(gameId: Any?) = EventReporter.send("exitAppDialogShow", "gameId" to gameId)
    /**
     * ff sends toolsBoxEnum, gameName and gameId in that order; an enum constant goes out as the
     * object itself, with no name() taken here.
     */
    @JvmStatic fun ff(toolsBoxEnum: Any?, gameName: Any?, gameId: Any?) = EventReporter.send("ff", "toolsBoxEnum" to toolsBoxEnum, "gameName" to gameName, "gameId" to gameId)
    /**
     * gf puts gameName before gameId, the reverse of most functions here, then title.
     */
    @JvmStatic fun gf(gameName: Any?, gameId: Any?, title: Any?) = EventReporter.send("gf", "gameName" to gameName, "gameId" to gameId, "title" to title)
    /**
     * Sends the event with no properties at all.
     */
    @JvmStatic fun guessYouLikeChangeClick() = EventReporter.send("guessYouLikeChangeClick")
    @JvmStatic fun needQueueDialogQueueClick(gameId: Any?, gameName: Any?) = EventReporter.send("needQueueDialogQueueClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun needQueueDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("needQueueDialogShow", "gameId" to gameId, "gameName" to gameName)
    /**
     * qb sends seven properties; the key for the sixth value is literally arg5, as are arg4 in rb,
     * arg2 in reportSignDialogShow and arg0 in secondFloorRefresh.
     */
    @JvmStatic fun qb(id: Any?, position: Any?, title: Any?, linkType: Any?, jumpurl: Any?, arg5: Any?, reportExt: Any?) = EventReporter.send("qb", "id" to id, "position" to position, "title" to title, "linkType" to linkType, "jumpurl" to jumpurl, "arg5" to arg5, "reportExt" to reportExt)
    @JvmStatic fun rb(gameId: Any?, gameName: Any?, linkType: Any?, jumpurl: Any?, arg4: Any?) = EventReporter.send("rb", "gameId" to gameId, "gameName" to gameName, "linkType" to linkType, "jumpurl" to jumpurl, "arg4" to arg4)
    @JvmStatic fun remaining3minDialogCancelClick(gameId: Any?, gameName: Any?) = EventReporter.send("remaining3minDialogCancelClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun remaining3minDialogDownloadClick(gameId: Any?, gameName: Any?, trackType: Any?) = EventReporter.send("remaining3minDialogDownloadClick", "gameId" to gameId, "gameName" to gameName, "trackType" to trackType)
    @JvmStatic fun remaining3minDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("remaining3minDialogShow", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun reportGuideDownloadClick(communityId: Any?, gameId: Any?, gameName: Any?, state: Any?) = EventReporter.send("reportGuideDownloadClick", "communityId" to communityId, "gameId" to gameId, "gameName" to gameName, "state" to state)
    @JvmStatic fun reportGuideGameShow(communityId: Any?, gameId: Any?, gameName: Any?) = EventReporter.send("reportGuideGameShow", "communityId" to communityId, "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun reportReSignClick(communityId: Any?, communityType: Any?) = EventReporter.send("reportReSignClick", "communityId" to communityId, "communityType" to communityType)
    @JvmStatic fun reportSignDialogShow(communityId: Any?, communityType: Any?, arg2: Any?) = EventReporter.send("reportSignDialogShow", "communityId" to communityId, "communityType" to communityType, "arg2" to arg2)
    @JvmStatic fun reportSignRecordClick(communityId: Any?, communityType: Any?) = EventReporter.send("reportSignRecordClick", "communityId" to communityId, "communityType" to communityType)
    @JvmStatic fun secondFloorRefresh(arg0: Any?) = EventReporter.send("secondFloorRefresh", "arg0" to arg0)
    @JvmStatic fun timeOutDialogCancelClick(gameId: Any?, gameName: Any?) = EventReporter.send("timeOutDialogCancelClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun timeOutDialogDownloadClick(gameId: Any?, gameName: Any?, trackType: Any?) = EventReporter.send("timeOutDialogDownloadClick", "gameId" to gameId, "gameName" to gameName, "trackType" to trackType)
    @JvmStatic fun timeOutDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("timeOutDialogShow", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackCloudQueueDownload(gameId: Any?, gameName: Any?) = EventReporter.send("trackCloudQueueDownload", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackCloudQueueExit(gameId: Any?, gameName: Any?) = EventReporter.send("trackCloudQueueExit", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackCloudQueueService(gameId: Any?, gameName: Any?) = EventReporter.send("trackCloudQueueService", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackCloudQueueShow(gameId: Any?, gameName: Any?) = EventReporter.send("trackCloudQueueShow", "gameId" to gameId, "gameName" to gameName)
    /**
     * The event name comes from the caller through eventKey.toString(), so an enum or number
     * becomes its string form and a null key becomes the name "null".
     */
    @JvmStatic fun trackEvent(eventKey: Any?, eventName: Any?) = EventReporter.send(eventKey.toString(), "eventName" to eventName)
    /**
     * From Java the two trackEvent forms are told apart by argument count: with two values the
     * second is sent as eventName, with three the second is sent as properties.
     */
    @JvmStatic fun trackEvent(eventKey: Any?, properties: Any?, eventName: Any?) = EventReporter.send(eventKey.toString(), "properties" to properties, "eventName" to eventName)
    @JvmStatic fun trackGuideDownloadClick(gameId: Any?, gameName: Any?, mode: Any?) = EventReporter.send("trackGuideDownloadClick", "gameId" to gameId, "gameName" to gameName, "mode" to mode)
    @JvmStatic fun trackGuideDownloadDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("trackGuideDownloadDialogShow", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackGuideDownloadLaterClick(gameId: Any?, gameName: Any?) = EventReporter.send("trackGuideDownloadLaterClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackTimeExhaustedDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("trackTimeExhaustedDialogShow", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackTimeExhaustedDownloadClick(gameId: Any?, gameName: Any?, mode: Any?) = EventReporter.send("trackTimeExhaustedDownloadClick", "gameId" to gameId, "gameName" to gameName, "mode" to mode)
    @JvmStatic fun trackTimeExhaustedLaterClick(gameId: Any?, gameName: Any?) = EventReporter.send("trackTimeExhaustedLaterClick", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackTimeOutDialogShow(gameId: Any?, gameName: Any?) = EventReporter.send("trackTimeOutDialogShow", "gameId" to gameId, "gameName" to gameName)
    @JvmStatic fun trackTimeOutDownloadClick(gameId: Any?, gameName: Any?, mode: Any?) = EventReporter.send("trackTimeOutDownloadClick", "gameId" to gameId, "gameName" to gameName, "mode" to mode)
    @JvmStatic fun trackTimeOutExitClick(gameId: Any?, gameName: Any?) = EventReporter.send("trackTimeOutExitClick", "gameId" to gameId, "gameName" to gameName)
    /**
     * zg builds the same event as the two-argument trackEvent: eventKey.toString() as the name and
     * one eventName property.
     */
    @JvmStatic fun zg(eventKey: Any?, eventName: Any?) = EventReporter.send(eventKey.toString(), "eventName" to eventName)
}
