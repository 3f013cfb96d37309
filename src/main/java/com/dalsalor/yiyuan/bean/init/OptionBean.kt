package com.dalsalor.yiyuan.bean.init

data class OptionBean(
    /** Which entry of the mine tab: 0 web page, 1 recharge, 2 gifts, 3 vouchers, 4 welfare, 5 sub-accounts, 6 money card. */
    var type: Int = 0,
    var jumpUrl: String = ""
)
