package com.dalsalor.yiyuan.enums

/** Who starts a cloud try-play: a normal user or a tester (QA); type is the value the backend takes. */
enum class SQCloudUserType(val type: Int) {
    NORMAL(0),
    QA(1)
}
