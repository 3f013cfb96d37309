/*
 * Emits a loading show or hide flag on the view model's _loadingFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CommunityMessageViewModel.emitSyncReplayShowStatus(show: Boolean) {
    _loadingFlow.emit(show)
}
