package com.dalsalor.yiyuan.bean.voucher

data class Voucher(
    override var currentStatus: Int = 0,
    var classify: Int = 0,
    var gameNamePrefix: String = "",
    var excludeGameNames_2: String = ""
) : VoucherBase()
