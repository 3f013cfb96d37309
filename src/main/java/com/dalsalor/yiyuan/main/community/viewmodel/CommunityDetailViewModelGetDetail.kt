/*
 * Requests an article's detail and stores its data in detailData only when the response isn't
 * marked failed; otherwise detailData keeps its old value.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp

/**
 * getDetail() 的协程逻辑：请求社区详情，成功后更新详情数据
 */
private suspend fun CommunityDetailViewModel.fetchDetail(articleId: String, clickSource: Int) {
    val map = ArrayMap<String, Any>()
    map["articleId"] = articleId
    // A value of -1 leaves clickSource out of the map; any other value, 0 included, is sent.
    if (clickSource != -1) {
        map["clickSource"] = clickSource
    }

    BTApp.getInstances().httpServerKt
        .getCommunityDetail(map)
        .takeIf { !it.isFail }
        ?.let { detailData.value = it.data }
}
