package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean

/**
 * postCommunityReadState() 的协程逻辑
 */
private suspend fun CommunityDetailViewModel.postCommunityReadState(
    valid: Boolean,
    communityDetailBean: CommunityDetailBean
) {
    // type encodes valid as 1 or 0, so valid=true sends type 1 with the bean's gameId and
    // articleId.
    arrayMapOf(
        "type" to if (valid) 1 else 0,
        "gameId" to communityDetailBean.gameId,
        "articleId" to communityDetailBean.articleId
    ).let {
        // The response is ignored.
        BTApp.getInstances().httpServerKt.recordCommunityRead(BasePresenter.buildRequestParams(it))
    }
}
