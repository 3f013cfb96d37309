/*
 * Flow wrapper: collecting it collects source, and ReplyPagingCollector maps each emitted
 * PagingData on the way through.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagingFlow(private val source: Flow<PagingData<CommunityDetailReplyBean>>, private val model: CommunityDetailViewModel): Flow<PagingData<CommunityBeanPaging>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {
        // Nothing runs until collect is called, and each collect call starts a new collection of
        // source.
        source.collect(ReplyPagingCollector(collector, model))
    }
}
