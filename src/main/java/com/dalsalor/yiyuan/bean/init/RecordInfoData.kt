package com.dalsalor.yiyuan.bean.init

/** The app's registration (filing) number and the page where it can be looked up. */
class RecordInfoData(
    var regName: String = "",
    var regQueryUrl: String? = null,
)
