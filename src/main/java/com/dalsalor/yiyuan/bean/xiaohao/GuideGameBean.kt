package com.dalsalor.yiyuan.bean.xiaohao

/** The game sub-accounts can be exchanged into (exchangegame/getExchangeGameGuide). */
class GuideGameBean {
    var gameId: Int = 0
    var gameName: String = ""
    var gameIcon: String = ""
    var price: String = ""
}
