package com.dalsalor.yiyuan.bean.details

/** A game's coming servers (gamedetail/getnewopenserverlist); code 0 = success. */
data class OpenServerBean(
    @JvmField var code: Int = 0,
    @JvmField var message: String = "",
    @JvmField var noOpenRemark: String = "",
    @JvmField var dataList: ArrayList<OpenData> = arrayListOf()
)
