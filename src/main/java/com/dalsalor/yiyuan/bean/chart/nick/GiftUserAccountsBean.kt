package com.dalsalor.yiyuan.bean.chart.nick

/**
 * 礼包可选的游戏账号列表，账号类型由接口给出（如 GameAccountsBean）。
 */
data class GiftUserAccountsBean<T>(
    var code: Int = 0,
    var message: String? = null,
    var dataList: List<T> = emptyList(),
    // 1 when the game's accounts carry role info (the nickname page shows them)
    var accountType: Int = 0
)
