package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailImageListBean(
    var list: String = ""
)
