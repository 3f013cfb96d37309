package com.dalsalor.yiyuan.main.category

/** The day an opening-server list is for. */
enum class TimeType {
    yesterday,
    today,
    tomorrow
}
