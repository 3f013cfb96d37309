package com.dalsalor.yiyuan.bean.advert

data class AdvertListBean(
    var result: String = "",
    var canShowFloat: Boolean = false
)
