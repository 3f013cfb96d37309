package com.dalsalor.yiyuan.enums

/** Gift kinds by the backend's giftType; the order is the order gift lists show them in. */
enum class GiftType(val value: Int) {
    WEEK(1),
    MONTH(2),
    GIFT648(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): GiftType? = values().firstOrNull { it.value == value }
    }
}
