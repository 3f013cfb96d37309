package com.dalsalor.yiyuan.bean.welfare

data class GameWelfareListBean(
    var welfareTypeEnum: String = ""
)
