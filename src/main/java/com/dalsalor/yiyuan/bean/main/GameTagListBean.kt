/*
 * Describes one game tag by its type number, icon string and name.
 */
package com.dalsalor.yiyuan.bean.main

data class GameTagListBean(
    var type: Int = 0,
    var icon: String = "",
    var name: String = ""
)
