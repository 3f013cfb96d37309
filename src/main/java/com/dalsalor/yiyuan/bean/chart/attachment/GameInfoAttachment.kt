package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/** A shared game card: link is the game's link; gameInfo is filled in from the game detail. */
class GameInfoAttachment : CustomAttachment(CustomAttachParser.GAME_INFO) {
    var gameInfo: GameInfoResult.DataBean? = null
}
