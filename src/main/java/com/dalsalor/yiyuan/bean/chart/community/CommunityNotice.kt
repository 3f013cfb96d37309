/*
 * One entry of CommunityTopConfigBean.notice: title, icon, jump URL, link and subject kinds.
 */
package com.dalsalor.yiyuan.bean.chart.community

data class CommunityNotice(
    var title: String = "",
    var linkType: Int = 0,
    var jumpurl: String = "",
    var subjectType: Int = 0,
    var icon: String = ""
)
