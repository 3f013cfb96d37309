/*
 * Checks off the main thread whether any listed game package is installed and records a persisted
 * flag; this code only ever sets the flag to true and never clears it.
 */
package com.dalsalor.yiyuan.utils

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.init.GamePackageName
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefKeys
import tsch.stech.qtech.util.AppUtils

/**
 * 平台游戏相关ui工具类
 */
object PlatformGamesUtil {

    /**
     * 检查是否安装了任一平台游戏，若已安装则记录标记
     */
    fun checkInstalled(packageNames: MutableList<GamePackageName>) {
        AppScope.scope.launch(Dispatchers.Default) {
            val context = BTApp.getContext()
            // The any check stops at the first installed package; an empty list yields false, so
            // nothing is written.
            val isInstalled = packageNames.any {
                AppUtils.isAppInstalled(context, it.packageName)
            }
            if (isInstalled) {
                SharedPrefUtils.putBoolean(PrefKeys.PLATFORM_GAMES_INSTALLED, true)
            }
        }
    }
}
