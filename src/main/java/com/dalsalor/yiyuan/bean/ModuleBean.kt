package com.dalsalor.yiyuan.bean

/** One titled group of entries in the Mine tab's module grid (userCenter/getModule). */
class ModuleBean {
    var moduleName: String? = null
    var itemList: List<Item>? = null

    /** One entry; type tells the fragment where it leads, jumpUrl is opened for the web types. */
    class Item {
        var name: String? = null
        var icon: String? = null
        var type: Int = 0
        var jumpUrl: String? = null
        var showText: String? = null
        var isShowTextBoolean: Boolean = false
        var isShowRedPointNum: Boolean = false
    }
}
