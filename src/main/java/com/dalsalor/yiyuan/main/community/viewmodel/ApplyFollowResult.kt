/*
 * Applies the server's answer to a collect toggle on the community detail: a null or failed answer
 * only shows a toast, while success flips the collect status and posts the returned total.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import tsch.stech.sq.analytics.ToastUtil

private suspend fun CommunityDetailViewModel.applyFollowResult(
    baseData: BaseDataModel<GameCommentCollectBean>?
) {
    if (baseData == null) {

        ToastUtil.showToast("收藏失败！")
        return
    }

    if (baseData.isFail) {

        ToastUtil.showToast(baseData.message)
        return
    }

    // Nothing changes when no detail is loaded; any status other than 1 counts as not collected,
    // so it becomes 1.
    detailData.value?.let { detailData ->

        val isFollowed = detailData.collectStatus == 1

        // Flip the collect state and take the new total from the response
        val value = detailData.copy(
            collectStatus = if (isFollowed) 0 else 1,
            collectTotal = (baseData.data?.collectTotal ?: 0).toString()
        )
        this.detailData.postValue(value)
    }
}
