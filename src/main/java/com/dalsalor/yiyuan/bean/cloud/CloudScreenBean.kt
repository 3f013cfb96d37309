package com.dalsalor.yiyuan.bean.cloud

data class CloudScreenBean(
    var userPhoneId: String = "",
    var gameId: String = "",
    var deviceId: String = "",
    var errorCodeList: ArrayList<Any> = arrayListOf()
)
