package com.dalsalor.yiyuan.bean.welfare2

data class WelfareSubAccountBean(
    var account: String = ""
)
