/*
 * Opens the admin "more" dialog for each emitted item, which must be a Pair of CommunityBeanPaging
 * and CommunityStatusBean.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * 描述　: 添加 Paging 订阅
 */

suspend fun CoroutineScope.collectCommunityPaging(flow: Flow<Any>, fragment: CommunityDetailFragment) {
    // If an item or either half of the pair has another type, the cast throws and collection
    // stops.
    flow.collect {
        (it as Pair<*, *>).let { pair ->
            fragment.showAdminMoreDialog(
                data = pair.first as CommunityBeanPaging,
                commonStatus = pair.second as CommunityStatusBean
            )
        }
    }
}
