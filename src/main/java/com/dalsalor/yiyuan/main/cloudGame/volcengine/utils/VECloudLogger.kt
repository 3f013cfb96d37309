/*
 * Writes info-level log lines for the cloud game code, all under one shared tag, through
 * AppLogUtil.
 */
package com.dalsalor.yiyuan.main.cloudGame.volcengine.utils

import tsch.stech.qtech.util.AppLogUtil

/** 火山云游戏日志（统一 tag） */
object VECloudLogger {
    private const val TAG = "VECloudGame"

    @JvmStatic
    fun log(msg: String) {
        AppLogUtil.logInfo(TAG, msg)
    }
}
