package com.game.sdk.bean

/**
 *  签到信息
 */
data class GiftInfo(
    // 签到领取按钮状态，0 可领，1 已领取
    val receiveStatus: Int = 0,

    // 16天礼包领取状态，0可领，1不可领，2已领取
    val giftStatus: Int = 0,


    // 签到领取按钮状态 0 可领 1 已领取
    var signInReceiveStatus: Int = 1,

    // 16天礼包领取状态 0 可领 1不可领 2已领取
    var signInGiftStatus: Int = 0,

    // 是否可签到，0可签到，1不可签到
    var signInStatus: Int = 0,

    ) {}
