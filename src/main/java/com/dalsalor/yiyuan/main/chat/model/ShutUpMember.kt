/*
 * Mutes a member for the given milliseconds, updates local mute state when that member is the
 * current account, then reports the action.
 */
package com.dalsalor.yiyuan.main.chat.model

import tsch.stech.sq.analytics.EventReporter

internal suspend fun ChartReceiverModel.shutUpMember(fromAccount: String, milliTime: Long) {
    val result = viewModel.setMuteStatus(this.teamId, fromAccount, 1, milliTime)

    // 禁言自己
    if (result && fromAccount == accountId) {
        if (viewModel.isMuted.get() != null){
            this@shutUpMember.setMute("1", milliTime)
        }
    }

    EventReporter.reportImForbiddenTimeClick(getTrackGroupId(), getTrackGroupName(), milliTime)
}
