package com.game.sdk.config

import java.net.URLEncoder

/**
 * Links back into the app: its own scheme (yiyuan://norteria, the one the splash screen accepts)
 * with a path and the JSON the target page reads from jsonParams.
 */
object Config {

    const val APP_SCHEME = "yiyuan://norteria"

    const val JUMP_APP_TO_MINI_GAME = "/jumpMiniGame"

    @JvmStatic
    fun getSchemeUrlStr(path: String, jsonParams: String): String {
        return "$APP_SCHEME$path?jsonParams=${URLEncoder.encode(jsonParams, "utf-8")}"
    }
}
