/*
 * Holds one advert's link, title, images, game and report flags; only advertGameDetail may be
 * null, the rest default to zero, false or empty.
 */
package com.dalsalor.yiyuan.bean.advert

data class AdvertBean(
    var setReported: Boolean = false,
    var linkType: Int = 0,
    var linkUrl: String = "",
    var advertTitle: String = "",
    var gameOs: String = "",
    var homeShowImg: String = "",
    var advertImg: String = "",
    var reported: Boolean = false,
    var id: Int = 0,
    var advertGameDetail: AdvertGameDetail? = null,
    var advertGame: Int = 0
)
