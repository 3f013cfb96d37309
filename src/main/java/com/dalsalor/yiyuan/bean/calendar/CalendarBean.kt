package com.dalsalor.yiyuan.bean.calendar

data class CalendarBean(
    var gameName: String = "",
    var title: String = "",
    var desc: String = "",
    /** Event start and end, in epoch milliseconds as the calendar provider takes them. */
    var start: Long = 0L,
    var end: Long = 0L
)
