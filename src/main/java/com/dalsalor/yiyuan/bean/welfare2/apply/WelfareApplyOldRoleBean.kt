package com.dalsalor.yiyuan.bean.welfare2.apply

data class WelfareApplyOldRoleBean(
    var roleName: String = "",
    var inputEnable: String = ""
)
