package com.dalsalor.yiyuan.bean.gift

data class GiftDetailBean(
    var code: Int = 0,
    var giftDetailVo: GiftDetailVoBean? = null
) {
    data class GiftDetailVoBean(
        var buttonStatus: Int = 0,
        var giftCode: String = "",
        var icon: String = "",
        var requirement: String = "",
        var name: String = "",
        var expiryDate: String = "",
        var method: String = "",
        var gameNamePrefix: String = "",
        var statusString: String = ""
    )
}
