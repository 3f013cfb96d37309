package com.dalsalor.yiyuan.main.community.helper

/** Which part of a reply's author row was tapped: the avatar or the nickname. */
enum class ReplyUserInfoType {
    ICON,
    NICKNAME,
}
