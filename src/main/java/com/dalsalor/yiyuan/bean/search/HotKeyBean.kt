/*
 * Holds one hot key's name and labelType number.
 */
package com.dalsalor.yiyuan.bean.search

data class HotKeyBean(
    var name: String = "",
    var labelType: Int = 0
)
