/*
 * Mutable entry holding a name, type, jump URL and red point value; giftOpenType defaults to 1.
 */
package com.dalsalor.yiyuan.bean.game

data class ServiceListData(
    var jumpUrl: String = "",
    var redPoint: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var giftOpenType: Int = 1
)
