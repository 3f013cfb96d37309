package com.dalsalor.yiyuan.bean.welfare2

/** A sub-account (小号) of the player in the welfare's game. */
data class WelfareSubAccountBean(
    var account: String = "",
    var nickName: String = "",
    var isDefault: Boolean = false
) {
    /** The nickname, or the account when there is none. */
    fun displayName(): String = nickName.ifEmpty { account }
}
