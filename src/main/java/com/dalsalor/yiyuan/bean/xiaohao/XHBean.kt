package com.dalsalor.yiyuan.bean.xiaohao

/** Sub-accounts (小号) that can be recycled for platform coins (gameuser/recyclelist). */
class XHBean {
    var code: Int = 0
    var message: String = ""
    var dataList: List<Item>? = null

    class Item {
        var gameUserId: String = ""
        var gameId: String = ""
        var gameName: String = ""
        var nickName: String = ""
        var recyclePtb: String = ""
    }
}
