/*
 * Pairs a download total with a list of DownUserInfo entries; each instance starts with its own
 * empty list.
 */
package com.dalsalor.yiyuan.bean.game

data class GameInfoDownTipsBean(
    var downloadTotal: Int = 0,//下载人数
    var userList: ArrayList<DownUserInfo> = ArrayList()
)
