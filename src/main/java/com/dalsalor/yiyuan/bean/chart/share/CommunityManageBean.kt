package com.dalsalor.yiyuan.bean.chart.share

/**
 * One circle-management action of the share sheet: its label, icon, action type
 * (CommonShareAdapter's constants) and, for the lock action, whether replies are open.
 */
data class CommunityManageBean(
    var name: String = "",
    var icon: String = "",
    var type: Int = 0,
    var openIcon: Boolean = false
)
