package com.dalsalor.yiyuan.bean.voucher

/** The user's own vouchers of one status (voucher/getmyvoucher). */
class UserVoucherBean {
    var code: Int = 0
    var message: String = ""
    var dataList: List<VoucherBase>? = null
}
