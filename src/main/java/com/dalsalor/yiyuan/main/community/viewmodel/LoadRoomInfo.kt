/*
 * Requests a community's room info from the app's HTTP service, sending the community id as the
 * only parameter in the built request body.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig

suspend fun loadRoomInfo(communityId: String): BaseDataModel<CommunitySyncConfig> {
    val params = arrayMapOf(
        "communityId" to communityId
    )

    return BTApp.getInstances().httpServerKt.getCommunityRoomInfo(BasePresenter.buildRequestBody(params))
}
