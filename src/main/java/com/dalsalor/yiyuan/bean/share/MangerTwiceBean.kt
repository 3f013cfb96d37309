/*
 * Texts of a manager's confirm dialog: three titles, LockCommunityReasonBean choices, cancel and
 * confirm labels.
 */
package com.dalsalor.yiyuan.bean.share

data class MangerTwiceBean(
    var secondTitle: String = "",
    var firstTitle: String = "",
    var thirdTitle: String = "",
    var reasonList: ArrayList<LockCommunityReasonBean> = arrayListOf(),
    var cancelString: String = "",
    var confirmString: String = ""
)
