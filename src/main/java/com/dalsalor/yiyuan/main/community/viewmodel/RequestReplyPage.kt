/*
 * Fetches one page of nested comment replies from the HTTP service.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

private suspend fun requestReplyPage(map: Map<String, Any>, params: Triple<String, Int, Int>): BaseDataModel<PageData<CommunityDetailReplyBean>> {

    // jumpArticleId is sent only on page 1 with a positive third value; pageNo must be the Int 1,
    // so a String "1" does not match.
    val paramMap = if (params.third > 0 && map["pageNo"] == 1) {
        map + ("jumpArticleId" to params.third)
    } else map

    return BTApp.getInstances()
            .getHttpServerKt().getCommentReplyNestList(paramMap)
}
