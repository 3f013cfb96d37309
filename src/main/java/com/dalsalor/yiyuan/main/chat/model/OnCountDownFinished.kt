/*
 * Calls setMuteStatus with zeros for this team and account, then clears the local muted flag if
 * set.
 */
package com.dalsalor.yiyuan.main.chat.model

/**
 * 倒计时结束时调用，解除禁言
 */
internal suspend fun ChartReceiverModel.onCountDownFinished() {
    // 解除禁言
    viewModel.setMuteStatus(this.teamId, this.accountId, 0, 0)

    val muted = viewModel.isMuted.get()
    if (muted != null && muted) {
        viewModel.isMuted.set(false)
    }
}
