package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import androidx.paging.map
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll

// Loads the reply pages for the article id and order type held in the triple
private suspend fun FlowCollector<PagingData<CommunityBeanPaging>>.collectReplyPages(
    it: Triple<String?, Int, Int>,
    viewModel: CommunityDetailViewModel
) {

    // first is the article id and second the order type; the whole triple also goes to
    // replyPagesLivedataBlock.
    val collectFlow = PagingRequester().addParam("articleId", it.first.orEmpty())
        .addParam("orderType", it.second)
        .toPagingFlow(
            block = replyPagesLivedataBlock(it)
        )


    // Every PagingData goes through ReplyPagesItemMappedFlow before reaching this collector.
    emitAll(ReplyPagesItemMappedFlow(collectFlow, viewModel))
}

/** A jump target (third) is sent with the first page only. */
private fun replyPagesLivedataBlock(it: Triple<String?, Int, Int>): suspend (Map<String, Any>) -> BaseDataModel<PageData<CommunityDetailReplyBean>> = { map ->
    val params = if (it.third != 0 && map["pageNo"] == 1) map + ("jumpArticleId" to it.third) else map
    BTApp.getInstances().httpServerKt.getCommentReplyNestList(params)
}

/** Wraps each reply with the circle's managers, then adds the header row. */
private fun ReplyPagesItemMappedFlow(flow: Flow<PagingData<CommunityDetailReplyBean>>, viewModel: CommunityDetailViewModel) =
    ReplyPagesMappedFlow(flow.map { paging -> val manager = viewModel.managerFlow.value; paging.map { CommunityBeanPaging(it, manager) } })
