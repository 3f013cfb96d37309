/*
 * Adds the header row to every reply page stream. Each PagingData that arrives is passed through
 * insertSeparators before being emitted, and the generator adds a type-2 row, wrapping an empty
 * reply, only where the list starts.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.FlowCollector

internal class ReplyPagesSeparatorCollector(
    private val collector: FlowCollector<PagingData<CommunityBeanPaging>>
) : FlowCollector<PagingData<CommunityBeanPaging>> {

    override suspend fun emit(value: PagingData<CommunityBeanPaging>) {

        // The generator gets before as null only at the head of the list, so each list gets
        // exactly one header, and an empty list (after also null) gets none.
        collector.emit(value.insertSeparators(generator = replyPagesSeparatorGenerator()))
    }
}

/** Puts the reply list's header row (type 2: order toggle) before the first reply. */
private fun replyPagesSeparatorGenerator(): suspend (CommunityBeanPaging?, CommunityBeanPaging?) -> CommunityBeanPaging? = { before, after ->
    if (before == null && after != null) CommunityBeanPaging(CommunityDetailReplyBean(), pagingInsertModelType = 2) else null
}
