/*
 * Pairs an id string with a name string, both empty by default.
 */
package com.dalsalor.yiyuan.bean.chart

data class NinGroupDetailBean(
    var id: String = "",
    var name: String = ""
)
