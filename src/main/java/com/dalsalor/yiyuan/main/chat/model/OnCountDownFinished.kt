package com.dalsalor.yiyuan.main.chat.model

/**
 * 倒计时结束时调用，解除禁言
 */
private suspend fun ChartReceiverModel.onCountDownFinished() {
    // 解除禁言
    viewModel.muteMember(this.teamId, this.accountId, 0, 0)

    val muted = viewModel.muteState().get()
    // The state is a nullable Boolean. Only true is reset, and null is left as is.
    if (muted != null && muted) {
        viewModel.muteState().set(false)
    }
}
