package com.dalsalor.yiyuan.bean.welfare

data class GiftCodesBean(
    var giftCode: String = "",
    var status: Int = 0,
    /** The tier (stall) the code belongs to, shown beside the code when set. */
    var stallName: String = ""
) {
    fun showStallTip(): Boolean = stallName.isNotEmpty()
}
