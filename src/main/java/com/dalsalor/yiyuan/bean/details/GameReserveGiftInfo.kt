package com.dalsalor.yiyuan.bean.details

class GameReserveGiftInfo {
    var contentExtendList: List<ContentExtendList> = emptyList()

    /** One item of the reservation gift: its icon and what it holds. */
    class ContentExtendList {
        var giftIconExtend: String = ""
        var giftContentExtend: String = ""
    }
}
