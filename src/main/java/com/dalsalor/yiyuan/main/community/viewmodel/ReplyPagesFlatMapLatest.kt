package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Loads the reply pages for the article id and order type held in the triple
private suspend fun FlowCollector<PagingData<CommunityBeanPaging>>.collectReplyPages(
    it: Triple<String?, Int, Int>,
    viewModel: CommunityDetailViewModel
) {

    // first is the article id and second the order type; the whole triple also goes to
    // replyPagesLivedataBlock.
    val collectFlow = PagingRequester().addParam("articleId", it.first)
        .addParam("orderType", it.second)
        .toPagingFlow(
            block = replyPagesLivedataBlock(it)
        )


    // Every PagingData goes through ReplyPagesItemMappedFlow before reaching this collector.
    emitAll(ReplyPagesItemMappedFlow(collectFlow, viewModel))
}
