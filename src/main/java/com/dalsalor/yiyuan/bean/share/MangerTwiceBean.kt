package com.dalsalor.yiyuan.bean.share

data class MangerTwiceBean(
    @JvmField var secondTitle: String = "",
    @JvmField var firstTitle: String = "",
    @JvmField var thirdTitle: String = "",
    @JvmField var cancelString: String = "",
    @JvmField var confirmString: String = ""
)
