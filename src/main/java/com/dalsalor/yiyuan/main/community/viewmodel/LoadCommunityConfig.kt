/*
 * Suspends while the view model fetches the community top configuration for the given object,
 * circle and community ids, returning the wrapped result unchanged.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean

suspend fun loadCommunityConfig(vm: EditPostVM, objId: String, circleId: String, finalCommunityId: String): BaseDataModel<CommunityTopConfigBean> {
    return vm.fetchCommunityTopConfig(objId, circleId, finalCommunityId)
}
