package com.dalsalor.yiyuan.main.cloudGame.volcengine.enums

/** Who starts the cloud try-play: a normal user or a tester (QA); type is the value the backend takes. */
enum class VEUserType(val type: Int) {
    NORMAL(0),
    QA(1)
}
