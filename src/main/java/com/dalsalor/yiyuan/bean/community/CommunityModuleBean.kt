package com.dalsalor.yiyuan.bean.community

data class CommunityModuleBean(
    var type: Int = 0,
    var moduleName: String = "",
    var showStatus: Boolean = false
)
