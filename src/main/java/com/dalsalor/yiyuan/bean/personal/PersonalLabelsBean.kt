package com.dalsalor.yiyuan.bean.personal

data class PersonalLabelsBean(
    var type: Boolean = false,
    var number: String = "",
    var title: String = ""
)
