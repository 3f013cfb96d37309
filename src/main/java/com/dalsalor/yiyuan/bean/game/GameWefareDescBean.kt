/*
 * Mutable pair of description strings, both defaulting to empty text.
 */
package com.dalsalor.yiyuan.bean.game

data class GameWefareDescBean(
    var firstDesc: String = "",
    var secondDesc: String = ""
)
