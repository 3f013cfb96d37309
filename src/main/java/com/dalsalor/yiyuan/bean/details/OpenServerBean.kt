package com.dalsalor.yiyuan.bean.details

data class OpenServerBean(
    @JvmField var noOpenRemark: String = "",
    @JvmField var dataList: ArrayList<OpenData> = arrayListOf()
)
