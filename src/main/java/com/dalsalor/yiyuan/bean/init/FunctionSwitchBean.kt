/*
 * Four integer switches for classification, community, welfare centre and search box, each 0 by
 * default.
 */
package com.dalsalor.yiyuan.bean.init

data class FunctionSwitchBean(
    val classification: Int = 0,
    val community: Int = 0,
    val welfareCentre: Int = 0,
    val searchBox: Int = 0
)
