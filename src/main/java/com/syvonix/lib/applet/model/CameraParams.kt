package com.syvonix.lib.applet.model

/**
 * Parameters of insertCamera, parsed from its JSON with Gson. Every field has a default, so a key
 * the page leaves out keeps its default.
 */
data class CameraParams(
    val cameraId: Int = 0,
    val webviewId: Int = 0,
    val hide: Boolean = false,
    val mode: String = "normal",
    val devicePosition: String = "back",
    val flash: String = "auto",
    val resolution: String = "medium",
    val frameSize: String = "medium",
    val position: Position = Position(),
) {
    /**
     * Size and place of the camera view in the page; a missing value stays null.
     */
    data class Position(
        val left: Double? = null,
        val top: Double? = null,
        val width: Double? = null,
        val height: Double? = null,
    )

    val isScanCodeMode: Boolean
        get() = mode == "scanCode"

    /**
     * Only "front" selects the front camera; any other value opens the back camera.
     */
    val devicePositionCompat: String
        get() = if (devicePosition == "front") "front" else "back"
}
