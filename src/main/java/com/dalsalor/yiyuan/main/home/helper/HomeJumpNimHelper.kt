package com.dalsalor.yiyuan.main.home.helper

/** Where the user is on the way from the home page into a game circle's chat (the last step set). */
class HomeJumpNimHelper private constructor() {

    var step: Int = 0
        private set

    fun setStep(step: Int) {
        this.step = step
    }

    companion object {
        private val sInstance by lazy { HomeJumpNimHelper() }

        @JvmStatic
        fun getInstance(): HomeJumpNimHelper = sInstance
    }
}
