package com.dalsalor.yiyuan.bean.welfare

/** A gift a rebate record gave: its name and the code the player copies. */
class WelfareRecordGiftBean(
    var giftName: String = "",
    var giftCode: String = ""
)
