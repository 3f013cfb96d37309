/*
 * One group offered in ShareInfoResult.roomList; isSelect marks it as picked for sharing.
 */
package com.dalsalor.yiyuan.bean.chart.share

data class ShareGroupInfo(
    var tId: String = "",
    var icon: String = "",
    var roomName: String = "",
    var isSelect: Boolean = false
)
