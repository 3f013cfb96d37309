package com.dalsalor.yiyuan.bean.personal

data class PersonalLabelsBean(
    var type: String = "",
    var number: String = "",
    var title: String = ""
)
