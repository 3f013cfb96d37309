/*
 * Mutable holder for a named switch with integer status and type plus a URL.
 */
package com.dalsalor.yiyuan.bean.details

data class DetailTipsBean(
    var switchName: String = "",
    var switchStats: Int = 0,
    var switchType: Int = 0,
    var switchUrl: String = ""
)
