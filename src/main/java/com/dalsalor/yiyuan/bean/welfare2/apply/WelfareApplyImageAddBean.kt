package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyImageAddBean(
    var images: String = ""
)
