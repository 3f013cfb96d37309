/*
 * Turns each emitted page of replies into a page of CommunityBeanPaging by pairing every reply
 * with the view model's current manager, then passes it to the downstream collector.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagingCollector(private val collector: FlowCollector<PagingData<CommunityBeanPaging>>, private val model: CommunityDetailViewModel): FlowCollector<PagingData<CommunityDetailReplyBean>> {
    override suspend fun emit(value: PagingData<CommunityDetailReplyBean>) {
        // the manager is read once per emitted page, not per item
        val userManager = model.managerFlow.value
        // A later managerFlow change does not reach items already emitted; only the next emitted
        // page picks it up.
        collector.emit(value.map { CommunityBeanPaging(it, userManager) })
    }
}
