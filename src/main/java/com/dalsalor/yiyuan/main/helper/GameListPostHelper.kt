package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

object GameListPostHelper {
    /**
     * Holds, per businessId, the list type and the game ids already reported as exposed, so later
     * reports can skip them. It lives in memory only and is lost with the process.
     */
    private val exposedGames = HashMap<Int, Pair<GameListType, Set<String>>>()
    enum class GameListType(private val type: Int) {
        //分类选择
        CLASSIFY_CHOICE(2),

        //游戏列表
        GAME_LIST(3);

        fun getType() = type
    }


    fun postClick(type: GameListType, gameId: String) {
        post(setOf(gameId), 0, type.getType(), PostAction.CLICK.type)
    }

    fun postGameButtonClick(gameId: String) {
        post(setOf(gameId), 0, 1, PostAction.GAME_BUTTON_CLICK.type)

    }

    /**
     * The first report for a businessId posts the whole set. Later reports post only ids not in
     * the stored set, and send nothing when none are new.
     */
    fun reportExposure(businessId: Int, type: GameListType, locationType: Int, gameIdList: Set<String>) {
        val exposedGame = exposedGames[businessId]
        if (exposedGame == null) {
            post(gameIdList, businessId, locationType, PostAction.EXPOSURE.type)
            exposedGames[businessId] = Pair(type, gameIdList)
        } else {
            val exposedGameIdSet = exposedGame.second
            val needPostList = gameIdList.filterTo(mutableListOf()) {
                !exposedGameIdSet.contains(it)
            }

            if (needPostList.isNotEmpty()) {
                post(needPostList.toSet(), businessId, locationType, PostAction.EXPOSURE.type)
                exposedGames[businessId] = Pair(type, exposedGameIdSet - needPostList)
            }
        }
    }


    @SuppressLint("CheckResult")
    fun post(gameIdList: Set<String>, businessId: Int, locationType: Int, eventType: Int) {
        val map: MutableMap<String, Any> = HashMap()
        // Every id must parse as an Int, because toInt throws NumberFormatException otherwise.
        map["gameIdList"] = gameIdList.map { it.toInt() }
        // A businessId of 0 leaves the field out of the request; postClick and postGameButtonClick
        // pass 0.
        if (businessId != 0) {
            map["businessId"] = businessId
        }
        map["locationType"] = locationType
        map["eventType"] = eventType

        // The result is not used and errors are dropped, so a failed post is never retried.
        BTApp.getInstances().httpServer
            .postGameEvent(BasePresenter.buildRequestBody(map))
            .subscribe(
                {},
                {
                }
            )
    }

}
