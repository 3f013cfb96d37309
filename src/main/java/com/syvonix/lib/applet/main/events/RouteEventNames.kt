/*
 * Lists the event types the queue accepts: the six page-route actions joined with otherEvents,
 * each list built on first use.
 */
@file:JvmName("RouteEventNames")

package com.syvonix.lib.applet.main.events

internal val finAppletApiEventTypes: Array<String> by lazy {
    finAppletApiRouteEvents + otherEvents
}

private val finAppletApiRouteEvents: Array<String> by lazy {
    arrayOf(
        "appLaunch", "reLaunch", "navigateTo", "navigateBack", "redirectTo", "switchTab"
    )
}

private val otherEvents: Array<String> by lazy {
    arrayOf()
}
