package com.dalsalor.yiyuan.bean.details

class GameReserveGiftInfo {
    class ContentExtendList
}
