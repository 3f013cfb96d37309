/*
 * Sends the reportImOneMinGameView event with the current NimManager room id and name plus the
 * navigator's jump URL.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.manager.NimManager

fun reportJumpUrlView(groupBottomNavigatorBean: ImGroupBottomNavigatorBean) {
    NimManager.getInstance().apply {
        EventReporter.reportImOneMinGameView(
            roomId,
            roomName,
            groupBottomNavigatorBean.jumpUrl
        )
    }
}
