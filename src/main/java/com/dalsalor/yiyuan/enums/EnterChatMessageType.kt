package com.dalsalor.yiyuan.enums

/** The kinds of item the server hands a member entering a room (EnterChatMessageBean.businessTypeEnums). */
object EnterChatMessageType {
    /** A member's strategy (wiki) entries. */
    const val WIKI = "WIKI"

    /** A hot post of the game's circle. */
    const val HOT_TOPIC = "HOT_TOPIC"

    /** A message the room sends at set times. */
    const val TIMING_MESSAGE = "TIMING_MESSAGE"
}
