/*
 * Builds a request map for a community post or reply, with its ids, coin type and reply nickname,
 * and sends it through addOrUpdateCommunity. The returned result goes to _commentIdFlow, and the
 * suspending block runs only when the result is not failed.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean

suspend fun CommunityMessageViewModel.doReward(
    content: String,
    relaArticleId: Long,
    moduleId: Long,
    circleId: String,
    communityId: Long,
    gameId: Long,
    coinType: Int,
    replyNickname: String,
    relaReplyArticleId: Long?,
    replyCommentid: Long?,
    block: suspend (BaseDataModel<CommentIdBean>) -> Unit
) {

    val map = mutableMapOf<String, Any>()
    map.put("content", content)
    map.put("relaArticleId", relaArticleId)
    /**被回复的文章的moudleId*/
    map.put("moduleId", moduleId)
    /**圈子id*/
    map.put("circleId", circleId)
    /**当前社区*/
    map.put("communityId", communityId)
    /**当前游戏id*/
    map.put("objId", gameId)

    map.put("coinType", coinType)
    map.put("replyNickname", replyNickname)

    // doReawrd is 1 on every call from here, and type is the string "0", not a number.
    map.put("doReawrd", 1)

    map["type"] = "0"
    /**被回复帖子的ID*/
    if (relaReplyArticleId != null) {
        map.put("relaReplyArticleId", relaReplyArticleId)
    }
    if (replyCommentid != null) {
        map.put("replyCommentid", replyCommentid)
    }

    val model = BTApp.getInstances().httpServerKt.addOrUpdateCommunity(BasePresenter.buildRequestBody(map))
    // Every result, failed or not, goes to _commentIdFlow first; block runs only after a
    // success.
    _commentIdFlow.emit(model)
    if (model.isFail) {
        return
    }
    block.invoke(model)
}
