package com.syvonix.lib.applet.model

import com.google.gson.JsonElement

/**
 * Parameters of a native view a page shows (a live player or pusher), parsed from its JSON with
 * Gson: the view's id, its type, its place and the component's own data. sameLayer says the view
 * renders into the web view's layer (an embedded widget's surface) rather than over the page.
 */
class ShowNativeViewParams(
    val nativeViewId: String = "",
    val type: String? = null,
    val position: CameraParams.Position? = null,
    val data: JsonElement? = null,
) : ShowParams() {

    private var sameLayer: Boolean = false

    fun isSameLayer(): Boolean = sameLayer

    fun setSameLayer(sameLayer: Boolean) {
        this.sameLayer = sameLayer
    }
}
