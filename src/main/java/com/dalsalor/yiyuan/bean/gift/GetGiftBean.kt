package com.dalsalor.yiyuan.bean.gift

data class GetGiftBean(
    var getGiftVo: GetGiftVoBean = GetGiftVoBean(),
    var code: Int = 0,
    var message: String? = null
) {
    /** The claimed gift: type 0 is a code gift, whose code the user copies. */
    data class GetGiftVoBean(
        var id: Int = 0,
        var type: Int = 0,
        var code: String = ""
    )
}
