package com.dalsalor.yiyuan.enums

/** The user's sub-account in a game: none yet, created, or set as the default one. */
enum class SubAccountBindStatus {
    NOT_CREATED,
    CREATED,
    SET
}
