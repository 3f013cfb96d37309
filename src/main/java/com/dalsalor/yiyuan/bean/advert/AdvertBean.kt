package com.dalsalor.yiyuan.bean.advert

data class AdvertBean(
    var id: String = "",
    var linkType: Int = 0,
    var advertTitle: String = ""
)
