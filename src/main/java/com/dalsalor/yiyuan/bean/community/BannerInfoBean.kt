package com.dalsalor.yiyuan.bean.community

/**
 * 轮播信息
 */
class BannerInfoBean(
    val id: Int = 0,
    val bannerName: String = "",
    val sort: String = "",
    val bannerIcon: String = "",
    val linkType: Int = 0,
    val jumpurl: String = ""
)
