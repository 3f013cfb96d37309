/*
 * Passes the given manager bean to managerState through the suspending emit call.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

/**
 * getManagerCodes() 成功回调逻辑
 */
private suspend fun CommunityDetailViewModel.emitManagerSuccess(dataBean: CommunityManagerBean) {
    managerState.emit(dataBean)
}
