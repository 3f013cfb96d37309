/*
 * A top icon's title, jump target and kinds, plus an extra report string.
 */
package com.dalsalor.yiyuan.bean.chart.community

data class TopIconBean(
    var jumpUrl: String = "",
    var jumpType: Int = 0,
    var reportExt: String = "",
    var title: String = "",
    var subjectType: Int = 0
)
