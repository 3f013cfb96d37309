/*
 * Reports an IM group page view from the room data: empty name when roomName is null, mute flag,
 * NimManager keep-alive state and the fragment's enter-type name.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.manager.NimManager

fun reportGroupPageview(
    dataList: EnterChartBean.DataList,
    fragment: ChatRoomFragment
) {
    dataList.apply {
        EventReporter.reportImPageview(
            roomId,
            roomName ?: "",
            mute,
            NimManager.getInstance().isKeepAlive(),
            PreEnterRoomInfo.getPostEnterTypeName(fragment.enterModel)
        )
    }
}
