/*
 * Hands this team's id to the view model's nimMessageAddUp.
 */
package com.dalsalor.yiyuan.main.chat.model

internal suspend fun ChartReceiverModel.sendTeamMessage() {
    viewModel.nimMessageAddUp(this.teamId)
}
