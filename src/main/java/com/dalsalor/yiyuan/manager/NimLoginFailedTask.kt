/*
 * Suspends five seconds, then calls initListener on the manager with BTApp's context.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import kotlinx.coroutines.delay

class NimLoginFailedTask(private val manager: NimManager) {
    suspend fun execute() {
        delay(5000)
        manager.initListener(BTApp.getContext())
    }
}
