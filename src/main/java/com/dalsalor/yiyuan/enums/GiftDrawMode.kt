package com.dalsalor.yiyuan.enums

/**
 * 礼包的发放方式；GAME_MAIL 为发到游戏内邮箱（领取前需要填好邮件配置）。
 */
enum class GiftDrawMode(val mode: Int) {
    GAME_MAIL(1);
}
