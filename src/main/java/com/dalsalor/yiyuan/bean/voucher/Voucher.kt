package com.dalsalor.yiyuan.bean.voucher

data class Voucher(
    var currentStatus: Int = 0,
    var classify: Int = 0,
    var gameNamePrefix: String = "",
    var excludeGameNames_2: String = ""
)
