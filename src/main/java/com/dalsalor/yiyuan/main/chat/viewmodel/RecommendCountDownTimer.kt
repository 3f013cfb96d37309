/*
 * Counts down the recommended-game card once per second and writes the remaining seconds as text
 * such as "5s" into the view model. When the time is up, it calls the view model's finish hook.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.os.CountDownTimer

/**
 * 推荐游戏卡片倒计时
 */
class RecommendCountDownTimer(
    millisInFuture: Long,
    private val self: ChartRoomViewModel
) : CountDownTimer(millisInFuture, 1000) {

    /** 剩余秒数 */
    private var remainingSeconds = millisInFuture / 1000

    override fun onTick(millisUntilFinished: Long) {
        // The current value is shown before it is decremented, so a 5000 ms timer first displays
        // "5s".
        self.recommendCountdownText().set("${remainingSeconds--}s")
    }

    override fun onFinish() {
        self.onRecommendCountdownFinished()
    }
}
