package com.dalsalor.yiyuan.bean.calendar

data class CalendarBean(
    var gameName: String = ""
)
