package com.dalsalor.yiyuan.bean.voucher

/** A voucher's detail: its status is VoucherBase's currentStatus (one JSON field). */
data class Voucher(
    var classify: Int = 0,
    var gameNamePrefix: String = "",
    var excludeGameNames_2: String = ""
) : VoucherBase()
