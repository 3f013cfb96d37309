/*
 * Fetches the community top configuration through the view model for the given ids and returns the
 * wrapped result as is.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean

suspend fun loadConfigList(vm: EditPostVM, objId: String, circleId: String, communityId: String): BaseDataModel<CommunityTopConfigBean> {
    return vm.fetchCommunityTopConfig(objId, circleId, communityId)
}
