package com.dalsalor.yiyuan.bean

/** A note of the game's version history, as 游戏简介 lists it. */
class VersionInfoBean {
    var content: String = ""
}
