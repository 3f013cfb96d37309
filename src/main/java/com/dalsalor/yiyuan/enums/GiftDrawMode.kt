package com.dalsalor.yiyuan.enums

/** How a gift reaches the player: a code to copy (CODE) or straight into the game's mail (GAME_MAIL). */
enum class GiftDrawMode {
    CODE,
    GAME_MAIL
}
