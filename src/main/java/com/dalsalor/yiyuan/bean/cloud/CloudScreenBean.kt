package com.dalsalor.yiyuan.bean.cloud

/** What CloudGameManager saves per device to restart its cloud-phone service after a restart. */
data class CloudScreenBean(
    var deviceId: String = "",
    var uToken: String = "",
    var userId: String = "",
    var userPhoneId: String = "",
    var gameId: Int = 0,
    var errorCodeList: ArrayList<CloudErrorCodesBean> = arrayListOf()
)
