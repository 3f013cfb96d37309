package com.dalsalor.yiyuan.bean.recharge

/** A page of the recharge history with the page number it was asked for. */
data class TBBListBeanWarp(
    var data: TBBListBean? = null,
    var page: Int = 1
)
