/*
 * Delivers a GameInfoResult with its position, or otherwise an error message.
 */
package app.ui.common.callback.cloud

import com.dalsalor.yiyuan.bean.details.GameInfoResult

interface CloudInfoCallback {
    fun onGameInfo(position: Int, result: GameInfoResult)
    fun onError(message: String)
}
