package com.dalsalor.yiyuan.enums

/** Who asks for a cloud try-play device: an ordinary user, or QA testing a game (suQiTryPlay/startInfo userType). */
enum class SQCloudUserType(val type: Int) {
    NORMAL(1),
    QA(2)
}
