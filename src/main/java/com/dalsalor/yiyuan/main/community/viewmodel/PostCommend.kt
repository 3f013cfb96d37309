/*
 * Builds a request map from the comment fields and the result of uploadImages, sends it through
 * addOrUpdateCommunity, then on the main dispatcher toasts the server message and hands the
 * response to block. Exceptions are not caught here and reach the caller's coroutine.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tsch.stech.sq.analytics.ToastUtil

internal suspend fun postCommend(
    content: String,
    gameId: String,
    communityId: String,
    relaArticleId: String,
    relaReplyArticleId: String,
    moduleId: String,
    replyCommentid: String,
    type: String,
    picList: List<String>,
    syncIm: Boolean,
    circleId: String,
    replyNickname: String? = null,
    block: suspend (BaseDataModel<CommentIdBean>) -> Unit
){
    // syncIm is sent as 1 for true and 0 for false.
    val map = mutableMapOf<String, Any>(
        "content" to content,
        "objId" to gameId,
        "communityId" to communityId,
        "relaArticleId" to relaArticleId,
        "relaReplyArticleId" to relaReplyArticleId,
        "moduleId" to moduleId,
        "replyCommentid" to replyCommentid,
        "type" to type,
        "picList" to ImgUploadManager.instance.uploadImages(picList),
        "syncIm" to if (syncIm) 1 else 0,
        "circleId" to circleId
    )

    // The key is added only for a non-null nickname, so otherwise it is absent rather than null.
    replyNickname?.let { map["replyNickname"] = it }

    val response = BTApp.getInstances().httpServerKt.addOrUpdateCommunity(
        BasePresenter.buildRequestBody(map)
    )
    // The toast shows before block runs, whatever the response reports.
    withContext(Dispatchers.Main) {
        ToastUtil.showToast(response.message)
        block(response)
    }
}
