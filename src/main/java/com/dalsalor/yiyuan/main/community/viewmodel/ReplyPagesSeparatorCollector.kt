package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.flow.FlowCollector

private class ReplyPagesSeparatorCollector(
    private val collector: FlowCollector<PagingData<CommunityBeanPaging>>
) : FlowCollector<PagingData<CommunityBeanPaging>> {

    override suspend fun emit(value: PagingData<CommunityBeanPaging>) {

        // A new generator is built for each emitted PagingData, and Paging inserts the separators
        // as pages load.
        collector.emit(value.insertSeparators(generator = replyPagesSeparatorGenerator()))
    }
}
