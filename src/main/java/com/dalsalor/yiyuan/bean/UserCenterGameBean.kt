/*
 * Holds the recommended and own game lists, each empty by default.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.details.GameInfoResult

data class UserCenterGameBean(
    //推荐游戏数据
    val recommendGameList:List<GameInfoResult.DataBean> = emptyList(),
    //我的游戏数据
    val myGameList:List<GameInfoResult.DataBean> = emptyList()
)
