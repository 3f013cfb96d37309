package app.core.module.launch

import android.content.Context
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.manager.FinAppProcessDataManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import tsch.stech.qtech.visibility.H5GameInfo

/**
 * Opens games in the applet runtime: a mini game by its applet id, or an applet by id alone.
 */
class GameLauncher private constructor() {

    /**
     * Starts the mini game's applet. The game it runs is kept in [FinAppProcessDataManager] first,
     * and its id travels to the applet as the start query.
     */
    fun launchMiniGame(context: Context, gameId: Int, gameInfo: H5GameInfo?, miniGameAppid: String) {
        FinAppProcessDataManager.miniGameInfo = MiniGameInfo(gameId, gameInfo?.gameName ?: "", miniGameAppid)
        val params = mapOf(START_QUERY to "$KEY_GAME_ID=$gameId")
        FinAppClient.appletApiManager.startApplet(
            context,
            IFinAppletRequest.fromAppId(miniGameAppid).setStartParams(params)
        )
    }

    /** Starts an applet by its id, with no start params. */
    fun launchApp(context: Context, appId: String) {
        FinAppClient.appletApiManager.startApplet(context, IFinAppletRequest.fromAppId(appId))
    }

    /** Forgets the mini game kept for the applet with this id, once it is closed. */
    fun closeMiniGame(miniGameAppId: String) {
        if (FinAppProcessDataManager.miniGameInfo?.miniGameAppId == miniGameAppId) {
            FinAppProcessDataManager.miniGameInfo = null
        }
    }

    companion object {
        const val START_QUERY = "query"
        const val KEY_GAME_ID = "gameId"

        @JvmField
        val instance = GameLauncher()

        @JvmStatic
        fun getInstance(): GameLauncher = instance
    }
}
