package com.dalsalor.yiyuan.bean.details

/** The game's profile text shown in the introduction. */
class GameProfileInfo {
    var content: String = ""
}
