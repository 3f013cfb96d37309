package com.dalsalor.yiyuan.enums

/** Whose more-menu a reply's more button opens: the author's own (ME) or a circle admin's (ADMIN). */
enum class CommunityMoreType {
    ME,
    ADMIN,
}
