/*
 * Mutable community list entry holding a jump URL, red-point value, type code and name.
 */
package com.dalsalor.yiyuan.bean.game

data class CommunityListData(
    var jumpUrl: String = "",
    var redPoint: Int = 0,
    var type: Int = 0,
    var name: String = ""
)
