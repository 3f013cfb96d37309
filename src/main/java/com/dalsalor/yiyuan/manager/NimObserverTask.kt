/*
 * Runs the post-login steps: logs the time elapsed since the manager's syncStartTime and the
 * account, fires the login callback's onSuccess, registers the group and @-message listeners,
 * loads user info, then calls setupAfterLogin.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.nim.user.UserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tsch.stech.qtech.util.AppLogUtil

class NimObserverTask(private val manager: NimManager) {
    suspend fun execute() {
        AppLogUtil.logInfo(
            "NimManager",
            " -------- 耗时:" + (System.currentTimeMillis() - manager.syncStartTime) + " -------- "
        )
        AppLogUtil.logInfo("NimManager", "当前云信账号 --> accid:${manager.account}")

        // onSuccess runs on the main dispatcher; a null loginCallback means nothing is notified.
        withContext(Dispatchers.Main) {
            manager.loginCallback()?.onSuccess()
        }

        // 群组消息监听
        GroupSessionManager.getInstance().registerMessageListener()

        // nim 获取用户信息
        UserInfoManager.getInstance().initUserInfo()

        // 重置并注册@消息监听
        val aitManager = NewAitMessageManager
        aitManager.reset()
        aitManager.registerMessageListener()

        manager.setupAfterLogin()

        // Set last, after every setup step above has run.
        manager.setFirstSync(true)
    }
}
