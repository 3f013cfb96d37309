/*
 * Paging flow wrapper whose collection routes each emitted PagingData through
 * ReplyPagesSeparatorCollector, so the reply list receives its header row.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReplyPagesMappedFlow(
    private val flow: Flow<PagingData<CommunityBeanPaging>>
) : Flow<PagingData<CommunityBeanPaging>> {

    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {

        // Collection is cold: nothing runs until a collector subscribes.
        flow.collect(ReplyPagesSeparatorCollector(collector))
    }
}
