package com.dalsalor.yiyuan.enums

/**
 * How a welfare counts what the player spends, by the welfare's welfarePayType: 2 is paying with
 * the platform's coins (the amounts read "（平台币）"), anything else recharging in the game.
 */
enum class WelfarePayType(val type: Int) {
    RECHARGE(1),
    PAY(2);

    companion object {
        @JvmStatic
        fun fromType(type: Int): WelfarePayType = if (type == PAY.type) PAY else RECHARGE
    }
}
