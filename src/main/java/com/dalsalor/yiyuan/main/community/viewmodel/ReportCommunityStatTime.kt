/*
 * Reports time spent on a community article. The article, game and community ids and the time go
 * into a map, which is serialised to JSON and sent; results go to ReportStatTimeSuccess or
 * ReportStatTimeError.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal suspend fun CoroutineScope.reportCommunityStatTime(communityDetailBean: CommunityDetailBean, time: Long) {
    // The page field is always sent as 1.
    val map: ArrayMap<String, Any?> = arrayMapOf(
        "page" to 1,
        "articleId" to communityDetailBean.articleId,
        "time" to time,
        "gameId" to communityDetailBean.gameId,
        "communityId" to communityDetailBean.communityId,
    )
    val body = JSONObject(map).toString()
    BTApp.getInstances().httpServer.reportCommunityStatTime(body).subscribe(ReportStatTimeSuccess) {
        ReportStatTimeError(it)
    }
}
