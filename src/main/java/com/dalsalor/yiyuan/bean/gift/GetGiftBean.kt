package com.dalsalor.yiyuan.bean.gift

data class GetGiftBean(
    var getGiftVo: GetGiftVoBean? = null
) {
    data class GetGiftVoBean(
        var id: String = ""
    )
}
