/*
 * Suspends 300 ms without blocking the thread, then calls panelSwitchHelper.qtech.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlinx.coroutines.delay

suspend fun ChartInputModel.hidePanelAfterDelay() {
    delay(300)
    panelSwitchHelper.qtech()
}
