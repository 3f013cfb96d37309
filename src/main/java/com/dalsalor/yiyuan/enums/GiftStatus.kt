package com.dalsalor.yiyuan.enums

/**
 * 礼包的领取状态；status 为接口里的值。
 */
enum class GiftStatus(val status: Int) {
    /** 可领取 */
    UNRECEIVED(0),
    /** 已领取 */
    RECEIVED(1),
    /** 不可领取（条件未满足） */
    UNAVAILABLE(2),
    /** 未开放 */
    UNOPENED(3);
}
