package com.game.sdk.bean

/**
 * One welfare entrance: type 0 rebate, 1 gift, 2 voucher.
 */
data class EntranceBean(
    val type: Int = 0,
    val name: String = ""
)
