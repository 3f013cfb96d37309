package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/** 游戏卡片消息 */
class GameInfoAttachment(
    var gameInfo: GameInfoResult.DataBean? = null,
    var link: String? = null
) : CustomAttachment(CustomAttachParser.GAME_INFO)
