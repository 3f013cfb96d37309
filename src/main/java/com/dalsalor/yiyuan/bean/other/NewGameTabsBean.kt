/*
 * Describes one tab by its tag name, type, id and description.
 */
package com.dalsalor.yiyuan.bean.other

data class NewGameTabsBean(
    var tagName: String = "",
    var tagType: Int = 0,
    var tagId: Int = 0,
    var tagDesc: String = ""
)
