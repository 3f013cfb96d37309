/*
 * Describes one game of an open-server list: its name parts, server time, mixed-server text, tags
 * and icon.
 */
package com.dalsalor.yiyuan.bean.game

data class OpenServiceGameData(
    var gameNamePrefix: String = "",
    var openServerTimeStr: String = "",
    var gameMixServer: String = "",
    var tagList: ArrayList<String> = arrayListOf(),
    var gameIcon: String = "",
    var gameNameSuffix: String = ""
) {
    fun stringIsNoEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /**
     * A null list and an empty list both count as empty.
     */
    fun listIsEmpty(list: List<*>?): Boolean = list.isNullOrEmpty()
}
