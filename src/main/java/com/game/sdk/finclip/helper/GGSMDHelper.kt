/*
 * Sends named report events from the applet process to the main process as JSON strings, filling
 * in game details from FinAppProcessDataManager.
 */
package com.game.sdk.finclip.helper

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.game.sdk.finclip.customFloat.listener.AbsFinCallBack
import com.game.sdk.manager.FinAppProcessDataManager
import com.dalsalor.yiyuan.utils.GsonUtils

/**
 * 小程序 上报数据
 *
 */
object GGSMDHelper {

    /**
     * 向主进程 上报数据
     */
    fun reportData(name: String, bean: DataReportBean) {
        val params: String = GsonUtils.toJson(bean)
        // The reply gets no handling beyond AbsFinCallBack's default logging hooks.
        FinAppProcessClient.appletProcessApiManager
            .callInMainProcess(name, params, object : AbsFinCallBack<String>() {})
    }

    /**
     * 上报包含游戏信息的数据
     */
    fun reportWithGame(name: String, deskTopResults: String = "") {
        val miniGameInfo = FinAppProcessDataManager.miniGameInfo
        // Without cached game info, id 0 and an empty name are sent; subAccount always stays empty
        // on this path.
        val gameId = miniGameInfo?.gameId ?: 0
        val gameName = miniGameInfo?.gameName ?: ""
        reportData(name, DataReportBean(gameId, gameName, deskTopResults))
    }
}
