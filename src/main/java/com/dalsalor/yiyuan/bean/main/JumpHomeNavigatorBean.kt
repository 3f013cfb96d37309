package com.dalsalor.yiyuan.bean.main

/** A request to show the home tab holding [targetFragment]; [selectEventSub] is posted to it once its view exists. */
data class JumpHomeNavigatorBean(
    var targetFragment: Class<*>? = null,
    var selectEventSub: Any? = null
)
