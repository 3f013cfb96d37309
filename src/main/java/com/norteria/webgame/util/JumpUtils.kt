/*
 * Process-wide singleton that opens a game screen. jumpToWebGameActivity packs the game's url,
 * token, id, name, icon and orientation into extras for the given activity class and stores the
 * host's service listener. The game screen can then read that listener back, along with the
 * callback it sets through setCallBack.
 */
package com.norteria.webgame.util

import android.app.Activity
import android.content.Intent
import com.norteria.webgame.AppCallBackInterface
import com.norteria.webgame.domin.ServiceListener

/**
 * 打开 H5 游戏页，并保存应用侧服务与游戏页回调。
 */
class JumpUtils private constructor() {

    // 应用侧服务，游戏页经它回调应用
    var serviceListener: ServiceListener? = null

    // 当前游戏页的回调
    private var callBack: AppCallBackInterface? = null

    fun getCallBack(): AppCallBackInterface? = callBack

    fun setCallBack(callBack: AppCallBackInterface?) {
        this.callBack = callBack
    }

    /**
     * 跳转游戏页
     *
     * @param gameType 0 竖屏 1 横屏
     * @param activityClazz 目标Activity类
     */
    fun jumpToWebGameActivity(
        activity: Activity?, gameUrl: String, gameType: Int, token: String, gameId: Int,
        gameTitle: String, gameCover: String, activityClazz: Class<*>, listener: ServiceListener?
    ) {
        // A null activity drops the call before the listener is replaced, so the previous listener
        // stays in place.
        if (activity == null) {
            return
        }
        // Assigned even when listener is null, which clears the one left by an earlier game.
        serviceListener = listener
        val intent = Intent(activity, activityClazz)
        intent.putExtra(EXTRA_URL, gameUrl)
        intent.putExtra(EXTRA_TOKEN, token)
        intent.putExtra(EXTRA_GAME_ID, gameId)
        intent.putExtra(EXTRA_GAME_NAME, gameTitle)
        intent.putExtra(EXTRA_GAME_ICON, gameCover)
        intent.putExtra(EXTRA_ORIENTATION, gameType)
        activity.startActivity(intent)
    }

    companion object {
        // Same extras as the shortcut intent of ShortCutHelper.
        const val EXTRA_URL = "url"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_GAME_ID = "h5GameGameId"
        const val EXTRA_GAME_NAME = "h5gameName"
        const val EXTRA_GAME_ICON = "h5gameIcon"
        const val EXTRA_ORIENTATION = "orientation"

        /**
         * Built on the first getInstance call; by lazy's default synchronized mode yields a single
         * instance across threads.
         */
        private val INSTANCE by lazy { JumpUtils() }

        @JvmStatic
        fun getInstance(): JumpUtils = INSTANCE
    }
}
