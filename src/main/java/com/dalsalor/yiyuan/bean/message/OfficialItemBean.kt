package com.dalsalor.yiyuan.bean.message

/** An official notice row. */
data class OfficialItemBean(
    var id: String = "",
    var title: String? = "",
    var content: String? = "",
    var createTime: String? = ""
)
