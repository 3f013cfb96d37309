package com.dalsalor.yiyuan.bean.cloud.volcengine

/**
 * What the backend hands out to start one try-play on the alternate cloud vendor: the vendor's account
 * and session keys, the round, the seconds of try-play left (userLessTime) and after how many seconds of
 * play the download guide shows (guideDownloadTime; 0 = never).
 */
data class VEStartConfigBean(
    var gameId: Int = 0,
    var accountId: String = "",
    var userId: String = "",
    var token: String = "",
    var roundId: String = "",
    var customGameId: String = "",
    var userLessTime: Int = 0,
    var guideDownloadTime: Int = 0
)
