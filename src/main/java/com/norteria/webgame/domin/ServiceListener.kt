/*
 * Callbacks the host app implements so the game pages can log in, authenticate, leave, navigate
 * and end the process.
 */
package com.norteria.webgame.domin

/**
 * 应用侧提供给 H5 游戏页的服务：登录、实名、返回应用、跳转应用页面等。
 */
interface ServiceListener {
    fun login(): Boolean

    fun auth(): Boolean

    fun backToApp()

    fun finishAct(actName: String)

    fun getDevice(): String

    fun getUser(): String

    fun logout()

    fun jumpAppPager(actionUrl: String): Boolean

    fun killProcess()
}
