/*
 * Tracks a per-business funnel of recommended banner events and reports each step to the server. A
 * map keyed by business id stores the last game and step for that id. An exposure starts an entry,
 * a click on the same game promotes it, and a game view looks up a clicked entry by game id. Each
 * step sends a report whose result is not used, and clearing the map lets exposures report again.
 */
package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

object RecommendBannerPostHelper {

    /**
     * 存储上报的打点信息
     */
    private val postRecordMap = HashMap<Int, Pair<String, PostAction>>()

    /**
     *埋点上报 曝光
     */
    fun recordExposure(businessId: Int, gameId: String) {
        // Only the first exposure per business id is reported until the records are cleared; later
        // calls just overwrite the stored game and reset the step to EXPOSURE.
        if (postRecordMap[businessId] == null) {
            post(gameId, businessId, 0, PostAction.EXPOSURE.type)
        }
        postRecordMap[businessId] = Pair(gameId, PostAction.EXPOSURE)
    }

    /**
     * 埋点上报 点击
     */
    fun recordClick(businessId: Int, gameId: String) {
        if (postRecordMap.containsKey(businessId)) {
            // Promotion needs the same game still in the EXPOSURE step, but a click is still
            // posted below for any recorded business id, such as a second click or a click on
            // another game.
            if (postRecordMap[businessId]?.first == gameId && postRecordMap[businessId]?.second?.type == PostAction.EXPOSURE.type) {
                postRecordMap[businessId] = Pair(gameId, PostAction.CLICK)
            }
            post(gameId, businessId, 0, PostAction.CLICK.type)
        }
    }

    /**
     * 游戏详情浏览
     */
    fun recordGameView(gameId: String) {
        // If several business ids hold a click on the same game, the first one found in the map's
        // iteration order is used.
        val gameViewBusinessId = postRecordMap.entries.find { it.value.first == gameId && it.value.second.type == PostAction.CLICK.type }?.key
        if (gameViewBusinessId != null) {
            //说明上报记录存在，上报的bid > 0
            postRecordMap[gameViewBusinessId] = Pair(gameId, PostAction.GAME_VIEW)
            post(gameId, gameViewBusinessId, 1, PostAction.GAME_VIEW.type)
        } else {
            //上报的bid = 0
            GameListPostHelper.post(setOf(gameId), 0, 1, PostAction.GAME_VIEW.type)
        }
    }

    /**
     * 清空上报记录
     */
    fun clearRecords(){
        postRecordMap.clear()
    }

    @SuppressLint("CheckResult")
    private fun post(gameId: String, businessId: Int, locationType: Int, eventType: Int) {
        val map = HashMap<String, Any>()
        //推荐回归游戏id
        map["gameId"] = gameId
        //业务类型 使用游戏列表接口中返回的
        if (businessId != 0) {
            // A business id of zero is left out of the payload.
            map["businessId"] = businessId
        }
        //位置类型（0 金刚位 1 游戏详情页）
        map["locationType"] = locationType
        //(0 曝光 1 点击 2 浏览 3 点击按钮-打开状态)
        map["eventType"] = eventType
        // Both the response and any error are ignored.
        BTApp.getInstances().getHttpServer().reportBannerEvent(BasePresenter.buildPostParams(map)).subscribe({
        }, {
        })
    }

}
