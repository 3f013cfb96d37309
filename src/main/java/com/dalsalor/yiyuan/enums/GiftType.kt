package com.dalsalor.yiyuan.enums

/**
 * 游戏礼包的种类，按声明顺序排列（周礼包、月礼包、648 礼包）；value 为接口里的 giftType。
 */
enum class GiftType(val value: Int) {
    WEEK(1),
    MONTH(2),
    GIFT648(3);

    companion object {
        /** 接口里的 giftType 对应的种类，没有对应时为 null */
        @JvmStatic
        fun fromValue(value: Int): GiftType? = values().firstOrNull { it.value == value }
    }
}
