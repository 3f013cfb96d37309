package com.dalsalor.yiyuan.bean.gift

data class GetGiftBean(
    var getGiftVo: GetGiftVoBean? = null,
    var code: String = ""
) {
    data class GetGiftVoBean(
        var id: String = "",
        var type: String = "",
        var code: String = ""
    )
}
