/*
 * Holds a single headImg string for a circle admin, empty unless set.
 */
package com.dalsalor.yiyuan.bean.chart.community

data class CircleAdminBean(
    var headImg: String = ""
)
