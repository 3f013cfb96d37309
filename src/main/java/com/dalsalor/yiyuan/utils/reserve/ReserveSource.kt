/*
 * Maps a tracking record from a reservation action to the app location it came from, and each
 * location carries a numeric source code that several locations share. resolve matches page,
 * module and action together, then picks the detail-page variant when subPage is the game detail
 * page. The private extension properties at the end give the tracker's fields the names this
 * matching uses.
 */
package com.dalsalor.yiyuan.utils.reserve

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * description: 预约来源
 */
enum class ReserveSource(val source: Int) {
    /** 新游列表 */
    NEW_GAME_LIST(1),
    /** 新游列表-游戏详情页 */
    NEW_GAME_LIST_DETAIL(1),
    /** 找游戏-新游分类/预约列表 */
    CATEGORY_RESERVE(1),
    /** 找游戏-新游分类/预约列表-游戏详情页 */
    CATEGORY_RESERVE_DETAIL(1),
    /** "H5预约页-游戏详情页" */
    H5_RESERVE_DETAIL(2),
    /** 首页 - 预约表 */
    HOME_RESERVE_RANK(3),
    /** 首页 - 预约表 - 游戏详情页 */
    HOME_RESERVE_RANK_DETAIL(3);

    companion object {
        /**
         * Returns null for a null track or an unmatched combination; branches are tried in written
         * order and the first match wins.
         */
        fun resolve(track: TrackData?): ReserveSource? {
            if (track == null) return null
            return when {
                // Example: 首页, 顶部菜单, 预约 with subPage 游戏详情页 gives HOME_RESERVE_RANK_DETAIL (source
                // 3); any other subPage gives HOME_RESERVE_RANK.
                track.page == "首页" && track.module == "顶部菜单" && track.action == "预约" -> {
                    if (track.subPage == "游戏详情页") {
                        HOME_RESERVE_RANK_DETAIL
                    } else {
                        HOME_RESERVE_RANK
                    }
                }
                track.page == "首页" && track.module == "预约表" && track.action == "新游列表卡片" -> {
                    if (track.subPage == "游戏详情页") {
                        NEW_GAME_LIST_DETAIL
                    } else {
                        NEW_GAME_LIST
                    }
                }
                track.page == "找游戏页" && track.module == "新游" && track.action == "预约" -> {
                    if (track.subPage == "游戏详情页") {
                        CATEGORY_RESERVE_DETAIL
                    } else {
                        CATEGORY_RESERVE
                    }
                }
                // H5 checks neither module nor action, and an H5 page with another subPage gives
                // null.
                track.page == "H5预约页" && track.subPage == "游戏详情页" -> {
                    H5_RESERVE_DETAIL
                }
                else -> null
            }
        }
    }
}

/** The tracker's keys under the names this matcher reads: page is the first source, module the second, action its name, subPage the page it stands on. */
private val TrackData.page get() = firstSource
private val TrackData.module get() = secondSource
private val TrackData.action get() = name
private val TrackData.subPage get() = localPage
