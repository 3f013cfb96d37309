package com.dalsalor.yiyuan.enums

/** The kind of bubble a group card in "my groups" shows (the backend's chatGroupPromptType). */
object ChatGroupPromptType {
    const val UNREAD = 1
    const val AIT = 2
    const val RED_PACKAGE = 3
    const val REPLY = 4
    const val ACTIVITY = 5
    const val WIKI = 6
    const val COMMUNITY = 7
}
