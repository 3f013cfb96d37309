/*
 * Reports a view of one comment by sending its ID to the server; the call's result isn't read.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

/**
 * increaseViewNum() 的协程逻辑：上报评论浏览数
 */
private suspend fun CommunityDetailViewModel.increaseViewNum(commentId: String) {
    val httpServerKt = BTApp.getInstances().httpServerKt
    val map = ArrayMap<String, Any>()
    map["commentId"] = commentId
    // The map is wrapped into a request body, unlike the detail request, which passes the map as
    // is.
    val body = BasePresenter.createRequestBody(map)
    httpServerKt.increaseCommunityViewNum(body)
}
