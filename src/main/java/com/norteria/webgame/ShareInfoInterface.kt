/*
 * The calls the game page makes into the app: navigation, login, real-name auth, and user and
 * device data.
 */
package com.norteria.webgame

/**
 * 游戏页调用应用侧的接口（JsApi 经它回到应用）。
 */
interface ShareInfoInterface {
    fun backToApp()

    fun finishAct(actName: String)

    fun login()

    fun auth()

    fun jumpAppPager(actionUrl: String): Boolean

    fun getUser(): String

    fun getDevice(): String
}
