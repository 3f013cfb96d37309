package com.dalsalor.yiyuan.bean.gift

data class GetGiftBean(
    var getGiftVo: GetGiftVoBean? = null,
    var code: Int = 0
) {
    data class GetGiftVoBean(
        var id: String = "",
        var type: String = "",
        var code: Int = 0
    )
}
