/*
 * Icon and game settings; dismissEntrance is true only for discountShow 1, so the default 0 gives
 * false.
 */
package com.dalsalor.yiyuan.bean.init

data class DiscountGameConfig(
    val activityIcon: String = "",
    val activityIconClick: String = "",
    val gameId: Int = 0,
    val discountShow: Int = 0
){
    /**
     * discountShow 为 1 时隐藏入口
     */
    fun dismissEntrance() = discountShow == 1
}
