package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyTitleBean(
    var title: String = ""
)
