/*
 * Resolves the community top configuration only when a community can be chosen, awaiting a fetch
 * already started elsewhere; otherwise it returns null without awaiting.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean

import kotlinx.coroutines.Deferred

suspend fun loadCommunityDetail(canChooseCommunity: Boolean, communityConfigDeferred: Deferred<BaseDataModel<CommunityTopConfigBean>>, vm: EditPostVM): CommunityTopConfigBean? {
    if (!canChooseCommunity) {
        return null
    }
    val communityConfigModel = communityConfigDeferred.await()
    // A failed fetch hides the loading indicator and yields null, as the disabled case does.
    return if (communityConfigModel.isFail) {
        vm.hideLoading()
        null
    } else {
        communityConfigModel.data
    }
}
