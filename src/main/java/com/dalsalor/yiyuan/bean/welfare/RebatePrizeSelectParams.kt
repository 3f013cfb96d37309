/*
 * One chosen prize: item id and name, the count chosen and its rebate points.
 */
package com.dalsalor.yiyuan.bean.welfare

data class RebatePrizeSelectParams(
    var itemId: String = "",
    var itemName: String = "",
    var selectVolume: Int = 0,
    var rebatePoint: String = ""
)
