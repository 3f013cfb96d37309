package com.dalsalor.yiyuan.bean.details

class RelaSubjectBean {
    data class Data(
        var getTitle: String = "",
        var getUrl: String = ""
    )
}
