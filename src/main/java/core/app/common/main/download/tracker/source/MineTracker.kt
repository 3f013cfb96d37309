package core.app.common.main.download.tracker.source

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 个人中心: builds the TrackData of a download started on this screen, with the screen as 一级来源.
 */
class MineTracker {

    fun track(module: String): TrackData = TrackData.create(FIRST_SOURCE, module)

    /** "我的游戏"里正在玩的游戏. */
    fun playingGame(): TrackData = track("在玩游戏")

    /** "我的游戏"里的推荐游戏. */
    fun recommendGame(): TrackData = track("推荐游戏")

    /** "我的游戏"里玩过的游戏角色. */
    fun gameRoles(): TrackData = track("游戏角色")

    /** "我的游戏"里预约的游戏. */
    fun reserveGames(): TrackData = track("预约游戏")

    /** "我的游戏"里关注的游戏. */
    fun followGames(): TrackData = track("关注游戏")

    companion object {
        const val FIRST_SOURCE = "个人中心"
    }
}
