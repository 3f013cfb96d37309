package com.syvonix.lib.applet.sdk.location

import com.syvonix.lib.applet.sdk.location.model.Location

/**
 * The answers of a location update: started, failed, and each location found.
 */
interface LocationCallback {

    fun onStartLocation()

    fun onFailure(error: String?)

    fun onLocationResult(location: Location)
}
