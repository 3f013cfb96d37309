package com.dalsalor.yiyuan.enums

/**
 * 领礼包用的小号状态：还没有小号、已有小号但未设默认、已设默认小号。
 */
enum class SubAccountBindStatus(val status: Int) {
    NOT_CREATED(0),
    CREATED(1),
    SET(2);
}
