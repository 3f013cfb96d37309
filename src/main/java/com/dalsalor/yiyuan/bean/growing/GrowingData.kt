package com.dalsalor.yiyuan.bean.growing

data class GrowingData(
    var downloadSubType: Int = 0,
    var downloadEventType: String = "",
    var downloadEventId: String = "",
    var downloadEventName: String = ""
) {
    class Companion
}
