/*
 * Pairs an AdvertBean list, empty by default, with a canShowFloat flag.
 */
package com.dalsalor.yiyuan.bean.advert

data class AdvertListBean(
    var result: ArrayList<AdvertBean> = arrayListOf(),
    var canShowFloat: Boolean = false
)
