/*
 * Reports a baike icon view event with the current room id and name from NimManager.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.manager.NimManager

fun reportBaikeIconView() {
    NimManager.getInstance().apply {
        EventReporter.reportBaikeIconView(
            roomId,
            roomName
        )
    }
}
