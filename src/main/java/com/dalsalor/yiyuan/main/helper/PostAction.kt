/*
 * Lists banner tracking event kinds, each pairing a numeric event code with a label.
 */
package com.dalsalor.yiyuan.main.helper

enum class PostAction(var type: Int, var typeName: String) {
    EXPOSURE(0, "banner曝光"), CLICK(1, "点击"), GAME_VIEW(2, "游戏详情浏览"),
    GAME_BUTTON_CLICK(3, "点击详情游戏按钮-监听(安卓下载/h5打开)状态")
}
