package com.dalsalor.yiyuan.bean.recharge

data class TBBListBeanWarp(
    var page: String = "",
    var data: String = ""
)
