package com.dalsalor.yiyuan.bean.details

class RelaSubjectBean {
    /** A topic related to the game: its cover, title and what it points at. */
    data class Data(
        var title: String = "",
        var url: String = "",
        var subjectType: Int = 0,
        var subjectId: String = ""
    )
}
