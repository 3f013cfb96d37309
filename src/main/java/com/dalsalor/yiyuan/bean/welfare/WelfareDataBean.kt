/*
 * The welfare part of a join-rebate answer: activity type, ids, end time, template flags,
 * autoSend.
 */
package com.dalsalor.yiyuan.bean.welfare

data class WelfareDataBean(
    var activityType: Int = 0,
    var welfareId: Int = 0,
    var activityEndTime: String = "",
    var isStandardTemplate: Boolean = false,
    var isEmptyTemplate: Boolean = false,
    var autoSend: Int = 0
)
