package com.syvonix.lib.applet.sdk.location.model

/**
 * One location as the applet gets it; coordType is "wgs84" or "gcj02".
 */
data class Location(
    val coordType: String,
    val latitude: Double,
    val longitude: Double,
    val speed: Float = 0f,
    val accuracy: Float = 0f,
    val altitude: Double = 0.0,
    val verticalAccuracy: Float = 0f
)
