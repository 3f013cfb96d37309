/*
 * Mutable banner item: type defaults to 1, with title, video cover, video URL and colour entries
 * typed by GameInfoResult.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.details.GameInfoResult

data class GameInfoBannerBean(
    var type: Int = 1,
    var title: String = "",
    var videoCoverUrl: String = "",
    var videoUrl: String = "",
    var imgColourList: ArrayList<GameInfoResult.DataBean.ImgColourBean> = arrayListOf()
)
