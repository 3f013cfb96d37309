package core.app.common.main.download.tracker.source

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 首页: builds the TrackData of a download started on this screen, with the screen as 一级来源.
 */
class HomeTracker {

    fun track(module: String): TrackData = TrackData.create(FIRST_SOURCE, module)

    /** 首页底部广告位. */
    fun bottomAd(): TrackData = track("底部广告")

    /** 首页底部菜单. */
    fun bottomTab(): TrackData = track("底部菜单")

    /** 首页弹窗. */
    fun homePopup(): TrackData = track("首页弹窗")

    companion object {
        const val FIRST_SOURCE = "首页"
    }
}
