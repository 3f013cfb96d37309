/*
 * Groups the new games in dataList under one time text, with a top flag.
 */
package com.dalsalor.yiyuan.bean.game

data class NewGameTopicBean(
    var upTimeStr: String = "",
    var isTop: Int = 0,
    var dataList: List<NewGameDetailBean> = emptyList()
)
