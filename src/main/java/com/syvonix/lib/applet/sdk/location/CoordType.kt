package com.syvonix.lib.applet.sdk.location

/**
 * The coordinate system a location is reported in.
 */
enum class CoordType {
    WGS84,
    GCJ02
}
