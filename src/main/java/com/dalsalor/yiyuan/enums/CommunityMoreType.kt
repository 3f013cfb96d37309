package com.dalsalor.yiyuan.enums

/** Which more-menu a reply opens: the author's own (ME) or a circle manager's (ADMIN). */
enum class CommunityMoreType {
    ME,
    ADMIN
}
