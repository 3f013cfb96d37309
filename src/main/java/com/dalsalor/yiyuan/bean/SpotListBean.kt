/*
 * Carries one red-dot badge: its text and a numeric type, both nullable.
 */
package com.dalsalor.yiyuan.bean

data class SpotListBean(
    //红点文字
    val spotDesc: String?,
    //红点类型
    val spotType: Int?) {
    /**
     * Known spotType codes, numbered one to five; any other value matches none of them.
     */
    companion object {
        const val SPOT_TYPE_RED_PACKAGE = 1  //百分比礼包红点
        const val SPOT_TYPE_RED_ACTIVITY = 2    //百分比活动红点
        const val SPOT_TYPE_RED_TOPIC = 3// 讨论话题红点
        const val SPOT_TYPE_RED_WIKI = 4// 贴吧百科缺失提示
        const val SPOT_TYPE_RED_HEAT = 5// 贴吧帖子是否待评论
    }
}
