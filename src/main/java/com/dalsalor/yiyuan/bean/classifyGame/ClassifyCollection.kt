package com.dalsalor.yiyuan.bean.classifyGame

/**
 * 好游推荐分类：type "0" 为游戏推荐（gameGameList），"1" 为热门活动（hotActivityList）。
 */
data class ClassifyCollection(
    var type: String = "",
    var title: String = "",
    var gameGameList: ArrayList<GameInfoBean> = arrayListOf(),
    var hotActivityList: ArrayList<ActivesTypeBean> = arrayListOf()
)
