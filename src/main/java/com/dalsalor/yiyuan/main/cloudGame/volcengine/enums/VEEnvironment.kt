package com.dalsalor.yiyuan.main.cloudGame.volcengine.enums

/** The cloud vendor's environment a try-play config is made for; type is the value the backend takes (envType). */
enum class VEEnvironment(val type: Int) {
    ONLINE(0),
    TEST(1)
}
