/*
 * Mutable banner record holding video URL, thumbnail, colour, type and indicator title.
 */
package com.dalsalor.yiyuan.bean.game

data class GameVideoBannerBean(
    var videoTumImg: String = "",
    var colour: String = "",
    var videoUrl: String = "",
    var bannerType: Int = 0,
    var bannerIndicatorTitle:String = ""
)
