/*
 * Mutable tag record: a tag name, two selection fields, label type, id, name and icon.
 */
package com.dalsalor.yiyuan.bean.category

data class GameTagBean(
    var tagName: String = "",
    var isSelected: Boolean = false,
    var labelType: Int = 0,
    var tagId: Int = 0,
    var isSelect: Int = 0,
    var name: String = "",
    var icon: String = ""
)
