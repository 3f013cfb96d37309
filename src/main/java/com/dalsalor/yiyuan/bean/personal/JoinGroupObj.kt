package com.dalsalor.yiyuan.bean.personal

/** A group chat the profile's owner joined. */
data class JoinGroupObj(
    var tid: String = "",
    var name: String = "",
    var icon: String = ""
)
