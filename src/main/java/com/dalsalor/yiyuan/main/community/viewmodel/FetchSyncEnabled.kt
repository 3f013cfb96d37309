/*
 * Fetches a community's room info and returns its sync-status flag, or null when the response is a
 * failure.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

suspend fun FetchSyncEnabled(communityId: String) = BTApp.getInstances().httpServerKt
    .getCommunityRoomInfo(
        BasePresenter.createRequestBody(
            arrayMapOf("communityId" to communityId)
        )
    ).let {
        // Null means the request failed, not that sync is off.
        if (it.isFail) {
            null
        } else {
            it.data.isShowSyncStatus
        }
    }
