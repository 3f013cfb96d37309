/*
 * Emits null on managerState in place of a manager bean.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

/**
 * getManagerCodes() 失败回调逻辑
 */
private suspend fun CommunityDetailViewModel.emitManagerFailure() {
    managerState.emit(null)
}
