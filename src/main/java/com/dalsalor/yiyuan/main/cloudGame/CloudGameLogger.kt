/*
 * Writes cloud-game messages at info level, all under the one tag CloudGame.
 */
package com.dalsalor.yiyuan.main.cloudGame

import tsch.stech.qtech.util.AppLogUtil

/** 云游戏日志（统一 tag） */
object CloudGameLogger {
    private const val TAG = "CloudGame"

    @JvmStatic
    fun log(msg: String) {
        AppLogUtil.logInfo(TAG, msg)
    }
}
