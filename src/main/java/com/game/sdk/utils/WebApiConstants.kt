package com.game.sdk.utils

/**
 * The game SDK's H5 pages. The base URL is a setting (the host app sets it; runs and tests point
 * it at this machine).
 */
object WebApiConstants {

    @JvmStatic
    var h5BaseUrl: String = "http://127.0.0.1/"

    /**
     * The guide page that shows how to allow desktop shortcuts on each phone brand.
     */
    @JvmStatic
    fun getShortCutGuideApi(): String = h5BaseUrl.trimEnd('/') + "/minigame/shortcut/guide"
}
