/*
 * Data class holding one mutable string flash value used when hiding the camera.
 */
package com.syvonix.lib.applet.model

data class CameraHideParams(
    var flash: String,
)
