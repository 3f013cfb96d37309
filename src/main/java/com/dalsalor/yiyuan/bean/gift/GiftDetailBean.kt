package com.dalsalor.yiyuan.bean.gift

data class GiftDetailBean(
    var code: Int = 0,
    var message: String? = null,
    var giftDetailVo: GiftDetailVoBean = GiftDetailVoBean()
) {
    /**
     * One gift. type 0 is a code gift claimed in the app; status 1 while the user can claim it, 0
     * once claimed or none left (the page then offers the game in place of the claim button).
     * buttonStatus 0 shows the copy button for the claimed code, anything else the button that opens
     * the game.
     */
    data class GiftDetailVoBean(
        var gameId: Int = 0,
        var gamename: String = "",
        var type: Int = 0,
        var status: Int = 0,
        var buttonStatus: Int = 0,
        var giftCode: String = "",
        var icon: String = "",
        var requirement: String = "",
        var name: String = "",
        var context: String = "",
        var expiryDate: String = "",
        var method: String = "",
        var gameNamePrefix: String = "",
        var statusString: String = ""
    ) {
        /** The button changes with the claim state only for code gifts. */
        fun canChangeBtn(): Boolean = type == 0

        fun showRequirement(): Boolean = requirement.isNotEmpty()

        fun showCopy(): Boolean = giftCode.isNotEmpty()
    }
}
